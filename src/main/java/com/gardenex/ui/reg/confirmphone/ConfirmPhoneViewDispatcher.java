package com.gardenex.ui.reg.confirmphone;

import android.support.annotation.StringRes;

import com.c.a.b.a.c_2;
import com.c.a.b.a_2;
import com.c.a.b.b_2;
import com.google.firebase.auth.t;

/**
 * ViewDispatcher для {@link ConfirmPhoneView}.
 */
public class ConfirmPhoneViewDispatcher extends a_2<ConfirmPhoneView> implements ConfirmPhoneView {

    /**
     * Every method follows the same pattern. The event is passed to a.a first. When b holds views,
     * each view is called directly and the event is then passed to a.b. When b is empty, a.b is
     * skipped.
     */
    @Override
    public void showPhoneConfirmMessage() {
        final b_2<ConfirmPhoneView> event = new SetPhoneConfirmMessageEvent();
        a.a(event);
        if (b != null && !b.isEmpty()) {
            for (final ConfirmPhoneView objectToHandleMethod : b) {
                objectToHandleMethod.showPhoneConfirmMessage();
            }
            a.b(event);
        }
    }

    /**
     * Each event class calls the same view method again from a(...). The string given to super is
     * the event's name.
     */
    public class SetPhoneConfirmMessageEvent extends b_2<ConfirmPhoneView> {

        SetPhoneConfirmMessageEvent() {
            super("onSetPhoneConfirmMessage", c_2.class);
        }

        @Override
        public void a(ConfirmPhoneView objectToHandleMethod) {
            objectToHandleMethod.showPhoneConfirmMessage();
        }
    }

    @Override
    public void disableResend() {
        // The event names follow the timer, not the method names: disableResend sends
        // "onStartTimer" and showResendButton sends "onStopTimer".
        final b_2<ConfirmPhoneView> event = new StartTimerEvent();
        a.a(event);
        if (b != null && !b.isEmpty()) {
            for (final ConfirmPhoneView objectToHandleMethod : b) {
                objectToHandleMethod.disableResend();
            }
            a.b(event);
        }
    }


    public class StartTimerEvent extends b_2<ConfirmPhoneView> {

        StartTimerEvent() {
            super("onStartTimer", c_2.class);
        }

        @Override
        public void a(ConfirmPhoneView objectToHandleMethod) {
            objectToHandleMethod.disableResend();
        }
    }

    @Override
    public void showTimerProgress(long millis) {
        final b_2<ConfirmPhoneView> event = new ProgressTimerEvent(millis);
        a.a(event);
        if (b != null && !b.isEmpty()) {
            for (final ConfirmPhoneView objectToHandleMethod : b) {
                objectToHandleMethod.showTimerProgress(millis);
            }
            a.b(event);
        }
    }

    /**
     * millis is stored in the event so a(...) calls the view again with the same remaining time.
     */
    public class ProgressTimerEvent extends b_2<ConfirmPhoneView> {

        public final long millis;

        ProgressTimerEvent(long millis) {
            super("onProgressTimer", c_2.class);
            this.millis = millis;
        }

        @Override
        public void a(ConfirmPhoneView objectToHandleMethod) {
            objectToHandleMethod.showTimerProgress(millis);
        }
    }

    @Override
    public void showResendButton() {
        final b_2<ConfirmPhoneView> event = new StopTimerEvent();
        a.a(event);
        if (b != null && !b.isEmpty()) {
            for (final ConfirmPhoneView objectToHandleMethod : b) {
                objectToHandleMethod.showResendButton();
            }
            a.b(event);
        }
    }

    public class StopTimerEvent extends b_2<ConfirmPhoneView> {

        StopTimerEvent() {
            super("onStopTimer", c_2.class);
        }

        @Override
        public void a(ConfirmPhoneView objectToHandleMethod) {
            objectToHandleMethod.showResendButton();
        }
    }

    @Override
    public void onConfirmSuccess(t credential, String token) {
        final b_2<ConfirmPhoneView> event = new ConfirmSuccessEvent(credential, token);
        a.a(event);
        if (b != null && !b.isEmpty()) {
            for (final ConfirmPhoneView objectToHandleMethod : b) {
                objectToHandleMethod.onConfirmSuccess(credential, token);
            }
            a.b(event);
        }

    }

    /**
     * Credential and token are stored so a(...) calls the view again with the same arguments.
     */
    public class ConfirmSuccessEvent extends b_2<ConfirmPhoneView> {

        public final t credential;
        public final String token;

        ConfirmSuccessEvent(t credential, String token) {
            super("onConfirmSuccess", c_2.class);
            this.credential = credential;
            this.token = token;
        }

        @Override
        public void a(ConfirmPhoneView objectToHandleMethod) {
            objectToHandleMethod.onConfirmSuccess(credential, token);
        }
    }

    @Override
    public void showConfirmFailure() {
        final b_2<ConfirmPhoneView> event = new ConfirmFailureEvent();
        a.a(event);
        if (b != null && !b.isEmpty()) {
            for (final ConfirmPhoneView objectToHandleMethod : b) {
                objectToHandleMethod.showConfirmFailure();
            }
            a.b(event);
        }
    }

    public class ConfirmFailureEvent extends b_2<ConfirmPhoneView> {

        ConfirmFailureEvent() {
            super("onConfirmFailure", c_2.class);
        }

        @Override
        public void a(ConfirmPhoneView objectToHandleMethod) {
            objectToHandleMethod.showConfirmFailure();
        }
    }

    @Override
    public void showVerificationError(@StringRes int resId) {
        final b_2<ConfirmPhoneView> event = new VerificationFailedEvent(resId);
        a.a(event);
        if (b != null && !b.isEmpty()) {
            for (final ConfirmPhoneView objectToHandleMethod : b) {
                objectToHandleMethod.showVerificationError(resId);
            }
            a.b(event);
        }
    }

    /**
     * Named "onVerificationFailed" although it calls showVerificationError, and resId is stored
     * for the same reason.
     */
    public class VerificationFailedEvent extends b_2<ConfirmPhoneView> {

        public final int resId;

        VerificationFailedEvent(@StringRes int resId) {
            super("onVerificationFailed", c_2.class);
            this.resId = resId;
        }

        @Override
        public void a(ConfirmPhoneView objectToHandleMethod) {
            objectToHandleMethod.showVerificationError(resId);
        }
    }
}
