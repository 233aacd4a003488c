/*
 * Implements ConfirmPhoneView as an MVP view state that records each call as a command and
 * forwards it to the attached views. Every method builds a command object carrying its arguments
 * and hands it to mViewCommands.beforeApply. It then calls the same method on each attached view,
 * and only after that calls afterApply. Each command uses OneExecutionStateStrategy, so a call
 * made while a view is attached runs once and is dropped. A call made with no view attached stays
 * queued and is replayed through apply when a view attaches.
 */
package com.gardenex.ui.reg.confirmphone;

import android.support.annotation.StringRes;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.google.firebase.auth.PhoneAuthCredential;

/**
 * ViewDispatcher для {@link ConfirmPhoneView}.
 */
public class ConfirmPhoneViewDispatcher extends MvpViewState<ConfirmPhoneView> implements ConfirmPhoneView {

    @Override
    public void showPhoneConfirmMessage() {
        final ViewCommand<ConfirmPhoneView> event = new SetPhoneConfirmMessageEvent();
        // Registered before forwarding, so the strategy can keep it queued if no view is attached.
        mViewCommands.beforeApply(event);
        // With no attached view, the loop and afterApply are skipped and the command stays queued
        // for replay.
        if (mViews != null && !mViews.isEmpty()) {
            for (final ConfirmPhoneView objectToHandleMethod : mViews) {
                objectToHandleMethod.showPhoneConfirmMessage();
            }
            // Runs only after a real delivery, letting the one-execution strategy drop the
            // command.
            mViewCommands.afterApply(event);
        }
    }

    /**
     * Replayed through apply when a view attaches after showPhoneConfirmMessage was issued.
     */
    public class SetPhoneConfirmMessageEvent extends ViewCommand<ConfirmPhoneView> {

        SetPhoneConfirmMessageEvent() {
            // The string is this command's tag; each command type has its own tag.
            super("onSetPhoneConfirmMessage", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ConfirmPhoneView objectToHandleMethod) {
            objectToHandleMethod.showPhoneConfirmMessage();
        }
    }

    @Override
    public void disableResend() {
        // The command is StartTimerEvent because the presenter calls disableResend when its
        // countdown starts.
        final ViewCommand<ConfirmPhoneView> event = new StartTimerEvent();
        mViewCommands.beforeApply(event);
        if (mViews != null && !mViews.isEmpty()) {
            for (final ConfirmPhoneView objectToHandleMethod : mViews) {
                objectToHandleMethod.disableResend();
            }
            mViewCommands.afterApply(event);
        }
    }


    public class StartTimerEvent extends ViewCommand<ConfirmPhoneView> {

        StartTimerEvent() {
            super("onStartTimer", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ConfirmPhoneView objectToHandleMethod) {
            objectToHandleMethod.disableResend();
        }
    }

    @Override
    public void showTimerProgress(long millis) {
        // Each tick creates its own command with that tick's remaining milliseconds, so a replayed
        // command shows the value from when it was issued.
        final ViewCommand<ConfirmPhoneView> event = new ProgressTimerEvent(millis);
        mViewCommands.beforeApply(event);
        if (mViews != null && !mViews.isEmpty()) {
            for (final ConfirmPhoneView objectToHandleMethod : mViews) {
                objectToHandleMethod.showTimerProgress(millis);
            }
            mViewCommands.afterApply(event);
        }
    }

    public class ProgressTimerEvent extends ViewCommand<ConfirmPhoneView> {

        /**
         * Remaining countdown time in milliseconds, kept so apply can replay it.
         */
        public final long millis;

        ProgressTimerEvent(long millis) {
            super("onProgressTimer", OneExecutionStateStrategy.class);
            this.millis = millis;
        }

        @Override
        public void apply(ConfirmPhoneView objectToHandleMethod) {
            objectToHandleMethod.showTimerProgress(millis);
        }
    }

    @Override
    public void showResendButton() {
        // The command is StopTimerEvent because the presenter issues showResendButton when the
        // countdown finishes.
        final ViewCommand<ConfirmPhoneView> event = new StopTimerEvent();
        mViewCommands.beforeApply(event);
        if (mViews != null && !mViews.isEmpty()) {
            for (final ConfirmPhoneView objectToHandleMethod : mViews) {
                objectToHandleMethod.showResendButton();
            }
            mViewCommands.afterApply(event);
        }
    }

    public class StopTimerEvent extends ViewCommand<ConfirmPhoneView> {

        StopTimerEvent() {
            super("onStopTimer", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ConfirmPhoneView objectToHandleMethod) {
            objectToHandleMethod.showResendButton();
        }
    }

    @Override
    public void onConfirmSuccess(PhoneAuthCredential credential, String token) {
        // The credential and the presenter's second argument, the user's UID, are stored so that a
        // view attaching later still receives the success.
        final ViewCommand<ConfirmPhoneView> event = new ConfirmSuccessEvent(credential, token);
        mViewCommands.beforeApply(event);
        if (mViews != null && !mViews.isEmpty()) {
            for (final ConfirmPhoneView objectToHandleMethod : mViews) {
                objectToHandleMethod.onConfirmSuccess(credential, token);
            }
            mViewCommands.afterApply(event);
        }

    }

    public class ConfirmSuccessEvent extends ViewCommand<ConfirmPhoneView> {

        public final PhoneAuthCredential credential;
        public final String token;

        ConfirmSuccessEvent(PhoneAuthCredential credential, String token) {
            super("onConfirmSuccess", OneExecutionStateStrategy.class);
            this.credential = credential;
            this.token = token;
        }

        @Override
        public void apply(ConfirmPhoneView objectToHandleMethod) {
            objectToHandleMethod.onConfirmSuccess(credential, token);
        }
    }

    @Override
    public void showConfirmFailure() {
        final ViewCommand<ConfirmPhoneView> event = new ConfirmFailureEvent();
        mViewCommands.beforeApply(event);
        if (mViews != null && !mViews.isEmpty()) {
            for (final ConfirmPhoneView objectToHandleMethod : mViews) {
                objectToHandleMethod.showConfirmFailure();
            }
            mViewCommands.afterApply(event);
        }
    }

    public class ConfirmFailureEvent extends ViewCommand<ConfirmPhoneView> {

        ConfirmFailureEvent() {
            super("onConfirmFailure", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ConfirmPhoneView objectToHandleMethod) {
            objectToHandleMethod.showConfirmFailure();
        }
    }

    @Override
    public void showVerificationError(@StringRes int resId) {
        // resId is a string resource the presenter picks from the verification exception type.
        final ViewCommand<ConfirmPhoneView> event = new VerificationFailedEvent(resId);
        mViewCommands.beforeApply(event);
        if (mViews != null && !mViews.isEmpty()) {
            for (final ConfirmPhoneView objectToHandleMethod : mViews) {
                objectToHandleMethod.showVerificationError(resId);
            }
            mViewCommands.afterApply(event);
        }
    }

    public class VerificationFailedEvent extends ViewCommand<ConfirmPhoneView> {

        /**
         * String resource to show, replayed unchanged by apply.
         */
        public final int resId;

        VerificationFailedEvent(@StringRes int resId) {
            super("onVerificationFailed", OneExecutionStateStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(ConfirmPhoneView objectToHandleMethod) {
            objectToHandleMethod.showVerificationError(resId);
        }
    }
}
