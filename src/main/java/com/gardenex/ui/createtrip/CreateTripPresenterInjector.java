/*
 * Static setter that assigns a TripService to a presenter's public field.
 */
package com.gardenex.ui.createtrip;

import com.gardenex.service.api.TripService;

public final class CreateTripPresenterInjector {
  public static void setTripService(CreateTripPresenter object, TripService p) {
    object.tripService = p;
  }
}
