/*
 * Places the given Router into the fragment's package-private router field.
 */
package com.gardenex.ui.meetpoint;

import ru.terrakok.cicerone.Router;

public final class UpcomingTripFragmentInjector {
    public static void injectRouter(UpcomingTripFragment instance, Router router) {
        instance.router = router;
    }
}
