/*
 * Sits between the presenter and the attached PaymentView instances. Each view method wraps its
 * arguments in a command, records it with beforeApply, calls the method on every attached view and
 * then calls afterApply. Every command uses OneExecutionStateStrategy, so a command delivered to
 * at least one view is dropped afterwards. A command sent with no view attached stays queued and
 * is replayed once when a view attaches, so a success or error result that arrives while detached
 * isn't lost.
 */
package com.gardenex.ui.common.payment;

import android.support.annotation.StringRes;

import java.util.Date;

public class PaymentViewState extends com.arellomobile.mvp.viewstate.MvpViewState<PaymentView> implements PaymentView {

    @Override
    public void onSuccessUploadTransactionDetails(String productID, Date purchaseDate) {
        PaymentViewState.UploadSuccessCommand command = new UploadSuccessCommand(productID, purchaseDate);
        // beforeApply runs before the loop so the command is queued even with no view attached; in
        // that case afterApply is skipped and the command waits for the next attach.
        mViewCommands.beforeApply(command);

        if (mViews != null && !mViews.isEmpty()) {
            for (PaymentView view : mViews) {
                view.onSuccessUploadTransactionDetails(productID, purchaseDate);
            }
            // Called only after delivery, which lets the strategy remove the applied command from
            // the queue.
            mViewCommands.afterApply(command);
            return;
        }
    }

    @Override
    public void prepareSendTransactionDetails() {
        PaymentViewState.PrepareSendDetailsCommand command = new PrepareSendDetailsCommand();
        mViewCommands.beforeApply(command);

        if (mViews != null && !mViews.isEmpty()) {
            for (PaymentView view : mViews) {
                view.prepareSendTransactionDetails();
            }
            mViewCommands.afterApply(command);
            return;
        }
    }

    @Override
    public void prepareCheckRepost() {
        PaymentViewState.PrepareCheckRepostCommand command = new PrepareCheckRepostCommand();
        mViewCommands.beforeApply(command);

        if (mViews != null && !mViews.isEmpty()) {
            for (PaymentView view : mViews) {
                view.prepareCheckRepost();
            }
            mViewCommands.afterApply(command);
            return;
        }
    }

    @Override
    public void onErrorUploadTransactionDetails(Throwable throwable) {
        PaymentViewState.UploadErrorCommand command = new UploadErrorCommand(throwable);
        mViewCommands.beforeApply(command);

        if (mViews != null && !mViews.isEmpty()) {
            for (PaymentView view : mViews) {
                view.onErrorUploadTransactionDetails(throwable);
            }
            mViewCommands.afterApply(command);
            return;
        }
    }

    @Override
    public void showProgress() {
        // Progress commands are one-shot too: if show and hide both arrive while detached, both
        // are replayed in order on attach, leaving progress hidden.
        PaymentViewState.ShowProgressCommand command = new ShowProgressCommand();
        mViewCommands.beforeApply(command);

        if (mViews != null && !mViews.isEmpty()) {
            for (PaymentView view : mViews) {
                view.showProgress();
            }
            mViewCommands.afterApply(command);
            return;
        }
    }

    @Override
    public void hideProgress() {
        PaymentViewState.HideProgressCommand command = new HideProgressCommand();
        mViewCommands.beforeApply(command);

        if (mViews != null && !mViews.isEmpty()) {
            for (PaymentView view : mViews) {
                view.hideProgress();
            }
            mViewCommands.afterApply(command);
            return;
        }
    }

    @Override
    public void showToast(@StringRes int message) {
        // The resource id is stored in the command so the toast can be replayed after a view
        // attaches.
        PaymentViewState.ShowToastCommand command = new PaymentViewState.ShowToastCommand(message);
        mViewCommands.beforeApply(command);

        if (mViews != null && !mViews.isEmpty()) {
            for (PaymentView view : mViews) {
                view.showToast(message);
            }
            mViewCommands.afterApply(command);
            return;
        }
    }

    /**
     * Replayable form of onErrorUploadTransactionDetails; the Throwable is held until the command
     * runs.
     */
    public class UploadErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<PaymentView> {

        public final Throwable error;

        UploadErrorCommand(Throwable error) {
            // The first argument is the command's tag, here the method name, and the strategy
            // class decides how the queue treats the command.
            super("onErrorUploadTransactionDetails", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(PaymentView view) {
            view.onErrorUploadTransactionDetails(error);
        }
    }

    /**
     * Holds both values so that a success reaching a detached view is later delivered with the
     * same id and date.
     */
    public class UploadSuccessCommand extends com.arellomobile.mvp.viewstate.ViewCommand<PaymentView> {
        public final String productId;
        public final Date date;

        UploadSuccessCommand(String productId, Date date) {
            super("onSuccessUploadTransactionDetails", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.productId = productId;
            this.date = date;
        }

        @Override
        public void apply(PaymentView view) {
            view.onSuccessUploadTransactionDetails(productId, date);
        }
    }

    /**
     * Tagged hideProgress; queuing it doesn't remove an earlier queued showProgress, so both
     * replay.
     */
    public class HideProgressCommand extends com.arellomobile.mvp.viewstate.ViewCommand<PaymentView> {
        HideProgressCommand() {
            super("hideProgress", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PaymentView view) {
            view.hideProgress();
        }
    }

    public class ShowToastCommand extends com.arellomobile.mvp.viewstate.ViewCommand<PaymentView> {

        public final int messageRes;

        ShowToastCommand(@StringRes int messageRes) {
            super("showToast", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.messageRes = messageRes;
        }

        @Override
        public void apply(PaymentView view) {
            view.showToast(messageRes);
        }
    }

    public class PrepareCheckRepostCommand extends com.arellomobile.mvp.viewstate.ViewCommand<PaymentView> {
        PrepareCheckRepostCommand() {
            super("prepareCheckRepost", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PaymentView view) {
            view.prepareCheckRepost();
        }
    }

    public class PrepareSendDetailsCommand extends com.arellomobile.mvp.viewstate.ViewCommand<PaymentView> {
        PrepareSendDetailsCommand() {
            super("prepareSendTransactionDetails", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PaymentView view) {
            view.prepareSendTransactionDetails();
        }
    }

    public class ShowProgressCommand extends com.arellomobile.mvp.viewstate.ViewCommand<PaymentView> {
        ShowProgressCommand() {
            super("showProgress", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PaymentView view) {
            view.showProgress();
        }
    }


}
