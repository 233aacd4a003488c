package com.gardenex.ui.meetpoint;

import f.a.a.f_2;

/**
 * Writes the router into the fragment's package-visible field, used when the chat item is tapped.
 */
public final class UpcomingTripFragmentInjector {
    public static void injectRouter(UpcomingTripFragment instance, f_2 router) {
        instance.router = router;
    }
}
