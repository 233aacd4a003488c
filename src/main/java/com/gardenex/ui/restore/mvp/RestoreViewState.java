/*
 * Stands between RestorePresenter and the views attached to it. Each call becomes a command object
 * that is handed to mViewCommands before delivery, so it can be replayed to a view that attaches
 * later. Every command uses AddToEndStrategy, so they are kept in the order issued. The command
 * classes hold the arguments needed to replay a call, and their apply methods repeat it on a view.
 */
package com.gardenex.ui.restore.mvp;

import android.support.annotation.StringRes;

public class RestoreViewState extends com.arellomobile.mvp.viewstate.MvpViewState<RestoreView> implements RestoreView {

    public class ShowProgressCommand extends com.arellomobile.mvp.viewstate.ViewCommand<RestoreView> {

        ShowProgressCommand() {
            super("showProgress", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override public void apply(RestoreView view) {
            view.showProgress();
        }
    }

    public class ShowToastCommand extends com.arellomobile.mvp.viewstate.ViewCommand<RestoreView> {
        public final int messageRes;

        ShowToastCommand(@StringRes int messageRes) {
            super("showToast", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.messageRes = messageRes;
        }

        @Override public void apply(RestoreView view) {
            view.showToast(messageRes);
        }
    }

    public class HideProgressCommand extends com.arellomobile.mvp.viewstate.ViewCommand<RestoreView> {

        HideProgressCommand() {
            super("hideProgress", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override public void apply(RestoreView view) {
            view.hideProgress();
        }
    }

    /**
     * Despite its tag "onLoadSavedPhoneNumber", apply calls showSavedPhoneNumber on the view.
     */
    public class OnLoadSavedPhoneNumberCommand
            extends com.arellomobile.mvp.viewstate.ViewCommand<RestoreView> {
        public final String phoneNumber;

        OnLoadSavedPhoneNumberCommand(String phoneNumber) {
            super("onLoadSavedPhoneNumber", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.phoneNumber = phoneNumber;
        }

        @Override public void apply(RestoreView view) {
            view.showSavedPhoneNumber(phoneNumber);
        }
    }

    /**
     * Tagged "onSuccessSendPhone", but apply calls onRestoreSuccess.
     */
    public class OnSuccessSendPhoneCommand
            extends com.arellomobile.mvp.viewstate.ViewCommand<RestoreView> {

        OnSuccessSendPhoneCommand() {
            super("onSuccessSendPhone", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override public void apply(RestoreView view) {
            view.onRestoreSuccess();
        }
    }

    @Override public void showSavedPhoneNumber(String phoneNumber) {
        OnLoadSavedPhoneNumberCommand command =
                new OnLoadSavedPhoneNumberCommand(phoneNumber);
        // beforeApply runs before the empty check, so a call made with no view attached is still
        // recorded and can be replayed later.
        mViewCommands.beforeApply(command);
        // With no attached views the method returns early, so afterApply is skipped for this
        // command.
        if (mViews == null || mViews.isEmpty()) return;
        for (RestoreView view : mViews) {
            view.showSavedPhoneNumber(phoneNumber);
        }
        mViewCommands.afterApply(command);
    }

    @Override public void onRestoreSuccess() {
        OnSuccessSendPhoneCommand command = new OnSuccessSendPhoneCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) return;
        for (RestoreView view : mViews) {
            view.onRestoreSuccess();
        }
        mViewCommands.afterApply(command);
    }

    @Override public void showProgress() {
        ShowProgressCommand command = new ShowProgressCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) return;
        for (RestoreView view : mViews) {
            view.showProgress();
        }
        mViewCommands.afterApply(command);
    }

    @Override public void hideProgress() {
        HideProgressCommand command = new HideProgressCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) return;
        for (RestoreView view : mViews) {
            view.hideProgress();
        }
        mViewCommands.afterApply(command);
    }

    @Override public void showToast(@StringRes int messageRes) {
        ShowToastCommand command = new ShowToastCommand(messageRes);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) return;
        for (RestoreView view : mViews) {
            view.showToast(messageRes);
        }
        mViewCommands.afterApply(command);
    }
}
