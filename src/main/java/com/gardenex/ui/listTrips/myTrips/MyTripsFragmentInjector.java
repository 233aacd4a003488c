package com.gardenex.ui.listTrips.myTrips;

import f.a.a.f_2;

public final class MyTripsFragmentInjector {
  public static void injectRouter(MyTripsFragment target, f_2 registryHolder) {
    target.router = registryHolder;
  }
}
