/*
 * Static setters that assign TripDetailPresenter's context, shared preferences and trip service
 * fields. Being in the same package lets them reach those non-public fields, and each overwrites
 * its field with the given value.
 */
package com.gardenex.ui.trip;

import android.content.Context;
import android.content.SharedPreferences;

import com.gardenex.service.api.TripService;

public final class TripDetailPresenterInjector {

  public static void injectContext(TripDetailPresenter target, Context context) {
    target.context = context;
  }

  public static void injectPreferences(TripDetailPresenter target, SharedPreferences preferences) {
    target.preferences = preferences;
  }

  public static void injectTripService(TripDetailPresenter target,
      TripService tripService) {
    target.tripService = tripService;
  }
}
