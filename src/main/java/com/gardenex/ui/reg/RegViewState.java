/*
 * Sits between RegPresenter and its RegView instances, turning each view call into a command
 * object that the MVP library's command queue records and can replay. Every method builds its
 * command, passes it to beforeApply, forwards the call to each attached view, then calls
 * afterApply. Each command uses OneExecutionStateStrategy and stores only the arguments its apply
 * method needs to repeat the call later.
 */
package com.gardenex.ui.reg;

import android.support.annotation.StringRes;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.google.firebase.auth.AuthResult;

public class RegViewState extends MvpViewState<RegView> implements RegView {
    @Override
    public void onSuccessRegistration(AuthResult user) {
        OnSuccessRegistrationCommand command =
                new OnSuccessRegistrationCommand(user);
        // beforeApply runs before the view check, so the command is recorded even when no view is
        // attached and can be delivered once one attaches.
        mViewCommands.beforeApply(command);

        // With no views the method returns early and skips afterApply, leaving the command
        // recorded.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (RegView view : mViews) {
            view.onSuccessRegistration(user);
        }

        // This is reached only after every attached view has received the call.
        mViewCommands.afterApply(command);
    }

    @Override
    public void exitWhenError(Throwable error) {
        // This follows the same pattern as onSuccessRegistration; the Throwable is kept in the
        // command so a view attached later receives the same error.
        ExitWhenErrorCommand command =
                new ExitWhenErrorCommand(error);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (RegView view : mViews) {
            view.exitWhenError(error);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showProgress() {
        ShowProgressCommand command =
                new ShowProgressCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (RegView view : mViews) {
            view.showProgress();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void hideProgress() {
        HideProgressCommand command =
                new HideProgressCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (RegView view : mViews) {
            view.hideProgress();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showToast(@StringRes int messageResId) {
        // The resource id is stored as a plain int in the command, so a replay shows the same
        // message.
        ShowToastCommand command =
                new ShowToastCommand(messageResId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (RegView view : mViews) {
            view.showToast(messageResId);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Holds the error so apply can repeat exitWhenError on a view that attaches after the call was
     * first issued.
     */
    public class ExitWhenErrorCommand extends ViewCommand<RegView> {
        public final Throwable error;

        ExitWhenErrorCommand(Throwable error) {
            // The first argument tags the command, and the strategy class decides how the queue
            // keeps it.
            super("exitWhenError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(RegView view) {
            view.exitWhenError(error);
        }
    }

    public class OnSuccessRegistrationCommand extends ViewCommand<RegView> {
        public final AuthResult user;

        OnSuccessRegistrationCommand(AuthResult user) {
            super("onSuccessRegistration", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.user = user;
        }

        @Override
        public void apply(RegView view) {
            view.onSuccessRegistration(user);
        }
    }

    /**
     * Progress commands carry no data, because showing or hiding needs nothing but the view.
     */
    public class ShowProgressCommand extends ViewCommand<RegView> {
        ShowProgressCommand() {
            super("showProgress", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RegView view) {
            view.showProgress();
        }
    }

    public class HideProgressCommand extends ViewCommand<RegView> {
        HideProgressCommand() {
            super("hideProgress", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RegView view) {
            view.hideProgress();
        }
    }

    public class ShowToastCommand extends ViewCommand<RegView> {
        public final int messageResId;

        ShowToastCommand(@StringRes int messageResId) {
            super("showToast", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.messageResId = messageResId;
        }

        @Override
        public void apply(RegView view) {
            view.showToast(messageResId);
        }
    }
}
