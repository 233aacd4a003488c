/*
 * Callbacks that PaymentViewState delivers to PaymentFragment, on top of the BaseView progress and
 * toast methods.
 */
package com.gardenex.ui.common.payment;

import com.gardenex.ui.BaseView;

import java.util.Date;

interface PaymentView extends BaseView {

    void onSuccessUploadTransactionDetails(String productID, Date purchaseDate);

    void onErrorUploadTransactionDetails(Throwable throwable);

    void prepareSendTransactionDetails();

    void prepareCheckRepost();
}
