package com.gardenex.ui.listTrips.fragment;

/**
 * Sets the package-private router field, which must stay visible.
 */
public final class TripsFragmentInjector {
    public static void setRouter(TripsFragment target, f.a.a.f_2 value) {
        target.router = value;
    }
}
