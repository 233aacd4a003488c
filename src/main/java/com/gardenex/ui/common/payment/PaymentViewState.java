package com.gardenex.ui.common.payment;

import android.support.annotation.StringRes;

import java.util.Date;

/**
 * Every method follows one shape. The command goes to a.a first, then each view in b gets the
 * call, then a.b gets the command.
 */
public class PaymentViewState extends com.c.a.b.a_2<PaymentView> implements PaymentView {

    @Override
    public void onSuccessUploadTransactionDetails(String productID, Date purchaseDate) {
        PaymentViewState.UploadSuccessCommand command = new UploadSuccessCommand(productID, purchaseDate);
        // a.a runs even when no view is attached, so the command is handed over regardless.
        a.a(command);

        // If b is null or empty, both the loop and a.b(command) are skipped. The command then
        // reaches only a.a.
        if (b != null && !b.isEmpty()) {
            for (PaymentView view : b) {
                view.onSuccessUploadTransactionDetails(productID, purchaseDate);
            }
            a.b(command);
            return;
        }
    }

    @Override
    public void prepareSendTransactionDetails() {
        PaymentViewState.PrepareSendDetailsCommand command = new PrepareSendDetailsCommand();
        a.a(command);

        if (b != null && !b.isEmpty()) {
            for (PaymentView view : b) {
                view.prepareSendTransactionDetails();
            }
            a.b(command);
            return;
        }
    }

    @Override
    public void prepareCheckRepost() {
        PaymentViewState.PrepareCheckRepostCommand command = new PrepareCheckRepostCommand();
        a.a(command);

        if (b != null && !b.isEmpty()) {
            for (PaymentView view : b) {
                view.prepareCheckRepost();
            }
            a.b(command);
            return;
        }
    }

    @Override
    public void onErrorUploadTransactionDetails(Throwable throwable) {
        PaymentViewState.UploadErrorCommand command = new UploadErrorCommand(throwable);
        a.a(command);

        if (b != null && !b.isEmpty()) {
            for (PaymentView view : b) {
                view.onErrorUploadTransactionDetails(throwable);
            }
            a.b(command);
            return;
        }
    }

    @Override
    public void showProgress() {
        PaymentViewState.ShowProgressCommand command = new ShowProgressCommand();
        a.a(command);

        if (b != null && !b.isEmpty()) {
            for (PaymentView view : b) {
                view.showProgress();
            }
            a.b(command);
            return;
        }
    }

    @Override
    public void hideProgress() {
        PaymentViewState.HideProgressCommand command = new HideProgressCommand();
        a.a(command);

        if (b != null && !b.isEmpty()) {
            for (PaymentView view : b) {
                view.hideProgress();
            }
            a.b(command);
            return;
        }
    }

    /**
     * message is a string resource id, kept as an int in ShowToastCommand.
     */
    @Override
    public void showToast(@StringRes int message) {
        PaymentViewState.ShowToastCommand command = new PaymentViewState.ShowToastCommand(message);
        a.a(command);

        if (b != null && !b.isEmpty()) {
            for (PaymentView view : b) {
                view.showToast(message);
            }
            a.b(command);
            return;
        }
    }

    /**
     * Each command stores its arguments in final fields and repeats the same view call in a(view).
     * The first constructor argument is the view method's name.
     */
    public class UploadErrorCommand extends com.c.a.b.b_2<PaymentView> {

        /**
         * The Throwable reference is stored as given, so a repeat call passes the same instance.
         */
        public final Throwable error;

        UploadErrorCommand(Throwable error) {
            super("onErrorUploadTransactionDetails", com.c.a.b.a.c_2.class);
            this.error = error;
        }

        @Override
        public void a(PaymentView view) {
            view.onErrorUploadTransactionDetails(error);
        }
    }

    public class UploadSuccessCommand extends com.c.a.b.b_2<PaymentView> {
        public final String productId;
        /**
         * The Date reference is stored as given by the constructor.
         */
        public final Date date;

        UploadSuccessCommand(String productId, Date date) {
            super("onSuccessUploadTransactionDetails", com.c.a.b.a.c_2.class);
            this.productId = productId;
            this.date = date;
        }

        @Override
        public void a(PaymentView view) {
            view.onSuccessUploadTransactionDetails(productId, date);
        }
    }

    public class HideProgressCommand extends com.c.a.b.b_2<PaymentView> {
        HideProgressCommand() {
            super("hideProgress", com.c.a.b.a.c_2.class);
        }

        @Override
        public void a(PaymentView view) {
            view.hideProgress();
        }
    }

    public class ShowToastCommand extends com.c.a.b.b_2<PaymentView> {

        public final int messageRes;

        ShowToastCommand(@StringRes int messageRes) {
            super("showToast", com.c.a.b.a.c_2.class);
            this.messageRes = messageRes;
        }

        @Override
        public void a(PaymentView view) {
            view.showToast(messageRes);
        }
    }

    public class PrepareCheckRepostCommand extends com.c.a.b.b_2<PaymentView> {
        PrepareCheckRepostCommand() {
            super("prepareCheckRepost", com.c.a.b.a.c_2.class);
        }

        @Override
        public void a(PaymentView view) {
            view.prepareCheckRepost();
        }
    }

    public class PrepareSendDetailsCommand extends com.c.a.b.b_2<PaymentView> {
        PrepareSendDetailsCommand() {
            super("prepareSendTransactionDetails", com.c.a.b.a.c_2.class);
        }

        @Override
        public void a(PaymentView view) {
            view.prepareSendTransactionDetails();
        }
    }

    public class ShowProgressCommand extends com.c.a.b.b_2<PaymentView> {
        ShowProgressCommand() {
            super("showProgress", com.c.a.b.a.c_2.class);
        }

        @Override
        public void a(PaymentView view) {
            view.showProgress();
        }
    }


}
