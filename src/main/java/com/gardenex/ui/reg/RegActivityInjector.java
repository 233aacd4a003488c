/*
 * Assigns Cicerone's Router and NavigatorHolder to RegV2Activity's public fields. onCreate needs
 * router, and onResumeFragments needs navigatorHolder.
 */
package com.gardenex.ui.reg;

import ru.terrakok.cicerone.NavigatorHolder;
import ru.terrakok.cicerone.Router;

public final class RegActivityInjector {

    public static void injectRouter(RegV2Activity activity, Router router) {
        activity.router = router;
    }

    public static void injectNavigatorHolder(RegV2Activity activity, NavigatorHolder navigatorHolder) {
        activity.navigatorHolder = navigatorHolder;
    }
}
