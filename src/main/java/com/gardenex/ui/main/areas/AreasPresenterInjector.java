/*
 * Lets injection code set the package-visible router field of AreasPresenter.
 */
package com.gardenex.ui.main.areas;

import ru.terrakok.cicerone.Router;

public final class AreasPresenterInjector {
  public static void injectRouter(AreasPresenter target, Router router) {
    target.router = router;
  }
}
