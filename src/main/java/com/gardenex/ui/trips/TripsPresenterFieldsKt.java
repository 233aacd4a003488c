/*
 * Static setters that write a TripsPresenter's public filterService and tripService fields from
 * outside the class, alongside constructor injection.
 */
package com.gardenex.ui.trips;

import com.gardenex.service.prefs.AppPreferences;
import com.gardenex.service.api.TripService;

public final class TripsPresenterFieldsKt {

    public static final void setFilterService(TripsPresenter receiver, AppPreferences value) {
        receiver.filterService = value;
    }

    public static final void setTripService(TripsPresenter receiver, TripService value) {
        receiver.tripService = value;
    }
}
