package com.gardenex.ui.purchase;

import com.gardenex.service.api.DataService;

import f.a.a.f_2;

/**
 * Sets router and userService directly on PurchaseFragment2, so those fields must stay visible
 * to this package.
 */
public final class PurchaseFragmentInjector {

    public static void injectRouter(PurchaseFragment2 instance, f_2 router) {
        instance.router = router;
    }

    public static void injectSessionService(PurchaseFragment2 instance, DataService sessionService) {
        instance.userService = sessionService;
    }

}
