package com.gardenex.ui.listTrips.myTrips;

import ru.terrakok.cicerone.Router;

public final class MyTripsFragmentInjector {
  public static void injectRouter(MyTripsFragment target, Router registryHolder) {
    target.router = registryHolder;
  }
}
