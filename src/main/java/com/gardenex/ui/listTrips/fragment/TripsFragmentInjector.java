/*
 * Static setter that assigns the package-private router field of a TripsFragment.
 */
package com.gardenex.ui.listTrips.fragment;

public final class TripsFragmentInjector {
    public static void setRouter(TripsFragment target, ru.terrakok.cicerone.Router value) {
        target.router = value;
    }
}
