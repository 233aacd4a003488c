package com.gardenex.ui.reg;

import android.support.annotation.StringRes;

import com.c.a.b.a_2;
import com.c.a.b.b_2;
import com.google.firebase.auth.c_2;

/**
 * Each RegView call is wrapped in a command holding its arguments, passed to a.a, then forwarded
 * to every view in b.
 */
public class RegViewState extends a_2<RegView> implements RegView {
    @Override
    public void onSuccessRegistration(c_2 user) {
        OnSuccessRegistrationCommand command =
                new OnSuccessRegistrationCommand(user);
        a.a(command);

        // With b null or empty the method returns here, so a.b is never reached even though a.a
        // already received the command.
        if (b == null || b.isEmpty()) {
            return;
        }

        for (RegView view : b) {
            view.onSuccessRegistration(user);
        }

        a.b(command);
    }

    @Override
    public void exitWhenError(Throwable error) {
        ExitWhenErrorCommand command =
                new ExitWhenErrorCommand(error);
        a.a(command);

        if (b == null || b.isEmpty()) {
            return;
        }

        for (RegView view : b) {
            view.exitWhenError(error);
        }

        a.b(command);
    }

    @Override
    public void showProgress() {
        ShowProgressCommand command =
                new ShowProgressCommand();
        a.a(command);

        if (b == null || b.isEmpty()) {
            return;
        }

        for (RegView view : b) {
            view.showProgress();
        }

        a.b(command);
    }

    @Override
    public void hideProgress() {
        HideProgressCommand command =
                new HideProgressCommand();
        a.a(command);

        if (b == null || b.isEmpty()) {
            return;
        }

        for (RegView view : b) {
            view.hideProgress();
        }

        a.b(command);
    }

    @Override
    public void showToast(@StringRes int messageResId) {
        ShowToastCommand command =
                new ShowToastCommand(messageResId);
        a.a(command);

        if (b == null || b.isEmpty()) {
            return;
        }

        for (RegView view : b) {
            view.showToast(messageResId);
        }

        a.b(command);
    }

    /**
     * Each command stores the call's arguments and repeats that single call on the view passed to
     * a; the name string matches the method it repeats.
     */
    public class ExitWhenErrorCommand extends b_2<RegView> {
        public final Throwable error;

        ExitWhenErrorCommand(Throwable error) {
            super("exitWhenError", com.c.a.b.a.c_2.class);
            this.error = error;
        }

        @Override
        public void a(RegView view) {
            view.exitWhenError(error);
        }
    }

    public class OnSuccessRegistrationCommand extends b_2<RegView> {
        public final c_2 user;

        OnSuccessRegistrationCommand(c_2 user) {
            super("onSuccessRegistration", com.c.a.b.a.c_2.class);
            this.user = user;
        }

        @Override
        public void a(RegView view) {
            view.onSuccessRegistration(user);
        }
    }

    public class ShowProgressCommand extends b_2<RegView> {
        ShowProgressCommand() {
            super("showProgress", com.c.a.b.a.c_2.class);
        }

        @Override
        public void a(RegView view) {
            view.showProgress();
        }
    }

    public class HideProgressCommand extends b_2<RegView> {
        HideProgressCommand() {
            super("hideProgress", com.c.a.b.a.c_2.class);
        }

        @Override
        public void a(RegView view) {
            view.hideProgress();
        }
    }

    public class ShowToastCommand extends b_2<RegView> {
        public final int messageResId;

        ShowToastCommand(@StringRes int messageResId) {
            super("showToast", com.c.a.b.a.c_2.class);
            this.messageResId = messageResId;
        }

        @Override
        public void a(RegView view) {
            view.showToast(messageResId);
        }
    }
}
