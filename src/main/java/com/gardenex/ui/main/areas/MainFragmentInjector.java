/*
 * Lets injection code set the package-visible router field of MainFragment.
 */
package com.gardenex.ui.main.areas;

import ru.terrakok.cicerone.Router;

public final class MainFragmentInjector {
  public static void injectRouter(MainFragment target, Router router) {
    target.router = router;
  }
}
