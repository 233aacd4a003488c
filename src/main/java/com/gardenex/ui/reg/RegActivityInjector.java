package com.gardenex.ui.reg;

import f.a.a.e_2;
import f.a.a.f_2;

/**
 * Sets RegV2Activity's router and navigatorHolder fields from outside the activity.
 */
public final class RegActivityInjector {

    public static void injectRouter(RegV2Activity activity, f_2 router) {
        activity.router = router;
    }

    public static void injectNavigatorHolder(RegV2Activity activity, e_2 navigatorHolder) {
        activity.navigatorHolder = navigatorHolder;
    }
}
