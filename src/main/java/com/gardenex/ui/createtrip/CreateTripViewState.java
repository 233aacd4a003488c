/*
 * Moxy view state for CreateTripView: every call is wrapped in a command, recorded through
 * mViewCommands, then forwarded to each attached view. All five methods follow the same order:
 * build the command, call beforeApply, return early if no view is attached, call each view, then
 * call afterApply. Every command uses SingleStateStrategy, so a new call replaces all earlier
 * recorded commands and only the last one is replayed to a view that attaches later. For example,
 * showProgress followed by hideProgress leaves only hideProgress.
 */
package com.gardenex.ui.createtrip;

import android.support.annotation.StringRes;

public class CreateTripViewState extends com.arellomobile.mvp.viewstate.MvpViewState<CreateTripView> implements CreateTripView {

    @Override
    public void showToast(@StringRes int messageRes) {
        ShowToastCommand showToastCommand = new ShowToastCommand(messageRes);
        mViewCommands.beforeApply(showToastCommand);

        // With no attached view the method stops here, after beforeApply has recorded the command
        // and before afterApply, so the command waits to be applied when a view attaches.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // Attached views get the call directly; the recorded command serves only views that attach
        // later.
        for (CreateTripView view : mViews) {
            view.showToast(messageRes);
        }

        // afterApply runs only after every attached view was called, letting the strategy decide
        // what stays recorded.
        mViewCommands.afterApply(showToastCommand);
    }

    @Override
    public void showProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        mViewCommands.beforeApply(showProgressCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateTripView view : mViews) {
            view.showProgress();
        }

        mViewCommands.afterApply(showProgressCommand);
    }

    @Override
    public void hideProgress() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        mViewCommands.beforeApply(hideProgressCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateTripView view : mViews) {
            view.hideProgress();
        }

        mViewCommands.afterApply(hideProgressCommand);
    }

    @Override
    public void onTripCreated(String id) {
        OnSuccessCreateTripCommand onSuccessCreateTripCommand = new OnSuccessCreateTripCommand(id);
        mViewCommands.beforeApply(onSuccessCreateTripCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateTripView view : mViews) {
            view.onTripCreated(id);
        }

        mViewCommands.afterApply(onSuccessCreateTripCommand);
    }

    @Override
    public void openPurchaseFragment() {
        OpenPurchaseFragmentCommand openPurchaseFragmentCommand = new OpenPurchaseFragmentCommand();
        mViewCommands.beforeApply(openPurchaseFragmentCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateTripView view : mViews) {
            view.openPurchaseFragment();
        }

        mViewCommands.afterApply(openPurchaseFragmentCommand);
    }

    /**
     * Replays openPurchaseFragment on a view that attaches after the call was made.
     */
    public class OpenPurchaseFragmentCommand extends com.arellomobile.mvp.viewstate.ViewCommand<CreateTripView> {
        OpenPurchaseFragmentCommand() {
            // Every command passes the same SingleStateStrategy class to its base. The string is that command's
            // own name.
            super("openPurchaseFragment", com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy.class);
        }

        @Override
        public void apply(CreateTripView mvpView) {
            mvpView.openPurchaseFragment();
        }
    }

    /**
     * Showing and hiding progress are separate commands; under SingleStateStrategy whichever ran
     * last is the one replayed.
     */
    public class ShowProgressCommand extends com.arellomobile.mvp.viewstate.ViewCommand<CreateTripView> {
        ShowProgressCommand() {
            super("showProgress", com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy.class);
        }

        @Override
        public void apply(CreateTripView mvpView) {
            mvpView.showProgress();
        }
    }

    public class HideProgressCommand extends com.arellomobile.mvp.viewstate.ViewCommand<CreateTripView> {
        HideProgressCommand() {
            super("hideProgress", com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy.class);
        }

        @Override
        public void apply(CreateTripView mvpView) {
            mvpView.hideProgress();
        }
    }

    public class OnSuccessCreateTripCommand extends com.arellomobile.mvp.viewstate.ViewCommand<CreateTripView> {
        /**
         * Kept in the command so a replay passes the same id as the original call.
         */
        public final String id;

        OnSuccessCreateTripCommand(String id) {
            super("onSuccessCreateTrip", com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy.class);
            this.id = id;
        }

        @Override
        public void apply(CreateTripView mvpView) {
            mvpView.onTripCreated(id);
        }
    }

    public class ShowToastCommand extends com.arellomobile.mvp.viewstate.ViewCommand<CreateTripView> {
        /**
         * Kept so a replay shows the same string resource as the original call.
         */
        public final int messageRes;

        ShowToastCommand(@StringRes int messageRes) {
            super("showToast", com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy.class);
            this.messageRes = messageRes;
        }

        @Override
        public void apply(CreateTripView mvpView) {
            mvpView.showToast(messageRes);
        }
    }
}
