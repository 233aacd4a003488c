/*
 * Callbacks that TripsPresenter drives: the trip list or a load error, the created trip's id, and
 * opening the purchase screen.
 */
package com.gardenex.ui.trips;

import com.gardenex.model.data.trip.Trip;
import com.gardenex.ui.BaseView;

import java.util.List;

public interface TripsView extends BaseView {
    void showTrips(List<? extends Trip> events);

    void showError(Throwable e);
    void showTripCreated(String tripId);
    void openPurchaseFragment();
}
