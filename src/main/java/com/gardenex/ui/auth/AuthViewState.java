/*
 * Stands between AuthPresenter and its attached views. Each AuthView method builds a command
 * object carrying its arguments and hands it to mViewCommands.beforeApply. It then calls the same
 * method on every attached view and finally calls afterApply. When no view is attached, no view
 * gets the call and afterApply is skipped, so the command has gone only through beforeApply. Every
 * command uses OneExecutionStateStrategy, and its apply method repeats the original call on a
 * given view with the saved arguments.
 */
package com.gardenex.ui.auth;

import android.support.annotation.StringRes;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;

public class AuthViewState extends MvpViewState<AuthView> implements AuthView {
    @Override
    public void setStatusBarPrimary() {
        // Same pattern in every method below: the command is recorded first, then each attached
        // view is called, then afterApply runs.
        AuthViewState.SuccessAuthorizeUserCommand command = new SuccessAuthorizeUserCommand();
        mViewCommands.beforeApply(command);
        // The null and empty checks mean afterApply runs only after at least one view has received
        // the call.
        if (mViews != null && ! mViews.isEmpty()) {
            for (AuthView controller : mViews) {
                controller.setStatusBarPrimary();
            }
            mViewCommands.afterApply(command);
        }
    }

    /**
     * Repeats setStatusBarPrimary and carries no arguments.
     */
    public class SuccessAuthorizeUserCommand extends ViewCommand<AuthView> {
        SuccessAuthorizeUserCommand() {
            // Each command gets its own name string, paired with OneExecutionStateStrategy.class.
            super("successAuthorizeUser", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AuthView controller) {
            controller.setStatusBarPrimary();
        }
    }

    @Override
    public void startRegistration(String userId, String socialNetwork) {
        AuthViewState.StartRegistrationCommand command = new AuthViewState.StartRegistrationCommand(userId, socialNetwork);
        mViewCommands.beforeApply(command);
        if (mViews != null && ! mViews.isEmpty()) {
            for (AuthView controller : mViews) {
                controller.startRegistration(userId, socialNetwork);
            }
            mViewCommands.afterApply(command);
        }
    }

    /**
     * Holds userId and socialNetwork so apply can repeat startRegistration with the same values.
     * AuthPresenter passes the phone number as userId.
     */
    public class StartRegistrationCommand extends ViewCommand<AuthView> {
        public final String userId;
        public final String socialNetwork;

        StartRegistrationCommand(String userId, String socialNetwork) {
            super("startRegActivity", OneExecutionStateStrategy.class);
            this.userId = userId;
            this.socialNetwork = socialNetwork;
        }

        @Override
        public void apply(AuthView controller) {
            controller.startRegistration(userId, socialNetwork);
        }
    }

    @Override
    public void showSavedPhoneNumber(String phoneNumber) {
        AuthViewState.LoadSavedPhoneNumberCommand command = new AuthViewState.LoadSavedPhoneNumberCommand(phoneNumber);
        mViewCommands.beforeApply(command);
        if (mViews != null && ! mViews.isEmpty()) {
            for (AuthView controller : mViews) {
                controller.showSavedPhoneNumber(phoneNumber);
            }
            mViewCommands.afterApply(command);
        }
    }

    /**
     * Keeps the phone number given to showSavedPhoneNumber so the call can be repeated on a view.
     */
    public class LoadSavedPhoneNumberCommand extends ViewCommand<AuthView> {
        public final String phoneNumber;

        LoadSavedPhoneNumberCommand(String phoneNumber) {
            super("onLoadSavedPhoneNumber", OneExecutionStateStrategy.class);
            this.phoneNumber = phoneNumber;
        }

        @Override
        public void apply(AuthView controller) {
            controller.showSavedPhoneNumber(phoneNumber);
        }
    }

    @Override
    public void showProgress() {
        AuthViewState.ShowProgressCommand command = new AuthViewState.ShowProgressCommand();
        mViewCommands.beforeApply(command);
        if (mViews != null && ! mViews.isEmpty()) {
            for (AuthView controller : mViews) {
                controller.showProgress();
            }
            mViewCommands.afterApply(command);
        }
    }

    /**
     * Showing and hiding progress are separate commands with separate names, so each is recorded
     * on its own.
     */
    public class ShowProgressCommand extends ViewCommand<AuthView> {
        ShowProgressCommand() {
            super("showProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AuthView controller) {
            controller.showProgress();
        }
    }

    @Override
    public void hideProgress() {
        AuthViewState.HideProgressCommand command = new AuthViewState.HideProgressCommand();
        mViewCommands.beforeApply(command);
        if (mViews != null && ! mViews.isEmpty()) {
            for (AuthView controller : mViews) {
                controller.hideProgress();
            }
            mViewCommands.afterApply(command);
        }
    }

    public class HideProgressCommand extends ViewCommand<AuthView> {
        HideProgressCommand() {
            super("hideProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AuthView controller) {
            controller.hideProgress();
        }
    }

    @Override
    public void showToast(@StringRes int message) {
        AuthViewState.ShowToastCommand command = new AuthViewState.ShowToastCommand(message);
        mViewCommands.beforeApply(command);
        if (mViews != null && ! mViews.isEmpty()) {
            for (AuthView controller : mViews) {
                controller.showToast(message);
            }
            mViewCommands.afterApply(command);
        }
    }

    public class ShowToastCommand extends ViewCommand<AuthView> {
        public final int message;

        ShowToastCommand(@StringRes int message) {
            super("showToast", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(AuthView controller) {
            controller.showToast(message);
        }
    }
}
