/*
 * Relays presenter calls to every attached SocNetView. Each call becomes a command holding its
 * arguments and is passed to beforeApply. It is then sent to the attached views and afterwards
 * passed to afterApply. All five commands use the one-execution strategy, and each one's apply
 * repeats the matching view method.
 */
package com.gardenex.ui.profile;

import android.support.annotation.StringRes;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;

public class SocNetViewState extends MvpViewState<SocNetView> implements SocNetView {

    @Override
    public void onSuccessSocNet(int socNet, int errorCode) {
        // The command takes the network id first and the code second, in the view method's order.
        SocNetSuccessCommand command = new SocNetSuccessCommand(socNet, errorCode);
        mViewCommands.beforeApply(command);
        // With no attached view, no view gets the call and afterApply is skipped for it.
        if (mViews != null && !mViews.isEmpty()) {
            for (SocNetView view : mViews) {
                view.onSuccessSocNet(socNet, errorCode);
            }
            mViewCommands.afterApply(command);
            return;
        }
    }

    @Override
    public void onErrorSocNet(int socNet, int errorCode) {
        SocNetErrorCommand command = new SocNetErrorCommand(socNet, errorCode);
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (SocNetView view : mViews) {
                view.onErrorSocNet(socNet, errorCode);
            }
            mViewCommands.afterApply(command);
            return;
        }
    }

    /**
     * Progress and toast calls follow the same pattern as the result calls.
     */
    @Override
    public void showProgress() {
        SocNetShowProgressCommand command = new SocNetShowProgressCommand();
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (SocNetView view : mViews) {
                view.showProgress();
            }
            mViewCommands.afterApply(command);
            return;
        }
    }

    @Override
    public void hideProgress() {
        SocNetHideProgressCommand command = new SocNetHideProgressCommand();
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (SocNetView view : mViews) {
                view.hideProgress();
            }
            mViewCommands.afterApply(command);
            return;
        }
    }

    @Override
    public void showToast(@StringRes int messageRes) {
        SocNetShowToastCommand command = new SocNetShowToastCommand(messageRes);
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (SocNetView view : mViews) {
                view.showToast(messageRes);
            }
            mViewCommands.afterApply(command);
            return;
        }
    }

    /**
     * Keeps the string resource id so apply shows the same message.
     */
    public class SocNetShowToastCommand extends ViewCommand<SocNetView> {

        public final @StringRes
        int messageRes;

        SocNetShowToastCommand(@StringRes int messageRes) {
            super("showToast", OneExecutionStateStrategy.class);
            this.messageRes = messageRes;
        }

        @Override
        public void apply(SocNetView socNetView) {
            socNetView.showToast(messageRes);
        }
    }

    /**
     * No arguments to keep: apply only repeats hideProgress.
     */
    public class SocNetHideProgressCommand extends ViewCommand<SocNetView> {

        SocNetHideProgressCommand() {
            super("hideProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SocNetView socNetView) {
            socNetView.hideProgress();
        }
    }

    /**
     * No arguments to keep: apply only repeats showProgress.
     */
    public class SocNetShowProgressCommand extends ViewCommand<SocNetView> {

        SocNetShowProgressCommand() {
            super("showProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SocNetView socNetView) {
            socNetView.showProgress();
        }
    }

    /**
     * Stores the network id and the error code so apply passes them back in the interface's order.
     */
    public class SocNetErrorCommand extends ViewCommand<SocNetView> {

        public final int errorCode;

        public final int socNetId;

        SocNetErrorCommand(int socNetId, int errorCode) {
            super("onErrorSocNet", OneExecutionStateStrategy.class);
            this.socNetId = socNetId;
            this.errorCode = errorCode;
        }

        @Override
        public void apply(SocNetView socNetView) {
            socNetView.onErrorSocNet(socNetId, errorCode);
        }
    }

    public class SocNetSuccessCommand extends ViewCommand<SocNetView> {

        /**
         * The second argument of onSuccessSocNet is kept as resultCode, while the interface names
         * it errorCode. apply passes it back unchanged.
         */
        public final int resultCode;

        public final int socNetId;

        SocNetSuccessCommand(int socNetId, int resultCode) {
            // The tag names the view method being repeated.
            super("onSuccessSocNet", OneExecutionStateStrategy.class);
            this.socNetId = socNetId;
            this.resultCode = resultCode;
        }

        @Override
        public void apply(SocNetView socNetView) {
            socNetView.onSuccessSocNet(socNetId, resultCode);
        }
    }
}
