package com.gardenex.ui.main.areas;

import f.a.a.f_2;

public final class AreasPresenterInjector {
  /**
   * Writes the package-private router that searchTrips reads.
   */
  public static void injectRouter(AreasPresenter target, f_2 router) {
    target.router = router;
  }
}
