/*
 * Static setter assigning a Cicerone Router to a SimilarTripsFragment's router field.
 */
package com.gardenex.ui.createtrip;

public final class PresenterRouterInjector {
  public static void setRouter(SimilarTripsFragment object, ru.terrakok.cicerone.Router p) {
    object.router = p;
  }
}
