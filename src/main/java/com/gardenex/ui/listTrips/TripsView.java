/*
 * View contract for the trips screen: BaseView's calls plus showTrips.
 */
package com.gardenex.ui.listTrips;

import com.gardenex.model.data.trip.Trip;
import com.gardenex.ui.BaseView;

import java.util.List;

public interface TripsView extends BaseView {

    void showTrips(List<Trip> trips);
}
