package com.gardenex.ui.createtrip;

public final class PresenterRouterInjector {
  /**
   * Stores p as given, null included, in the fragment's router field.
   */
  public static void setRouter(SimilarTripsFragment object, f.a.a.f_2 p) {
    object.router = p;
  }
}
