package com.gardenex.ui.purchase;

import com.gardenex.service.api.DataService;

import ru.terrakok.cicerone.Router;

/**
 * Sets router and userService directly on PurchaseFragment2, so those fields must stay visible
 * to this package.
 */
public final class PurchaseFragmentInjector {

    public static void injectRouter(PurchaseFragment2 instance, Router router) {
        instance.router = router;
    }

    public static void injectSessionService(PurchaseFragment2 instance, DataService sessionService) {
        instance.userService = sessionService;
    }

}
