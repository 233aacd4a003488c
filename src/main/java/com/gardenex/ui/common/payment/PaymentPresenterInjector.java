/*
 * Static setters that write the three services into PaymentPresenter's package-private fields, one
 * method per field, each replacing the previous value.
 */
package com.gardenex.ui.common.payment;

import com.gardenex.service.api.DataService;
import com.gardenex.service.api.TripService;
import com.gardenex.service.api.UserService;

public final class PaymentPresenterInjector {

    public static void injectPurchaseService(PaymentPresenter presenter, DataService purchaseService) {
        presenter.purchaseService = purchaseService;
    }

    public static void injectTransactionService(PaymentPresenter presenter, TripService transactionService) {
        presenter.transactionService = transactionService;
    }

    public static void injectRepostService(PaymentPresenter presenter, UserService repostService) {
        presenter.repostService = repostService;
    }
}
