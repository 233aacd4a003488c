package com.gardenex.ui.main.areas;

import f.a.a.f_2;

/**
 * Writes the package-private router field directly, so it must stay in this package.
 */
public final class MainFragmentInjector {
  public static void injectRouter(MainFragment target, f_2 router) {
    target.router = router;
  }
}
