/*
 * Static setters that assign the three package-private dependency fields of a TripsPresenter. Note
 * that setTripService takes an AuthApi and setTripRepository takes a TripService.
 */
package com.gardenex.ui.listTrips;

import android.content.SharedPreferences;

import com.gardenex.service.api.TripService;
import com.gardenex.service.api2.AuthApi;

public final class TripsInjector {
    public static void setTripService(TripsPresenter target, AuthApi value) {
        target.tripService = value;
    }

    public static void setPreferences(TripsPresenter target, SharedPreferences value) {
        target.preferences = value;
    }

    public static void setTripRepository(TripsPresenter target, TripService value) {
        target.tripRepository = value;
    }
}
