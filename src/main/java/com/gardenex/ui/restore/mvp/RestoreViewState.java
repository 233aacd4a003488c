package com.gardenex.ui.restore.mvp;

import android.support.annotation.StringRes;

/**
 * Implements RestoreView by wrapping each call in a command and forwarding the call to every view
 * in b.
 */
public class RestoreViewState extends com.c.a.b.a_2<RestoreView> implements RestoreView {

    /**
     * Each command captures one call's arguments, so a(view) replays the same call on any view.
     */
    public class ShowProgressCommand extends com.c.a.b.b_2<RestoreView> {

        ShowProgressCommand() {
            super("showProgress", com.c.a.b.a.b_2.class);
        }

        @Override public void a(RestoreView view) {
            view.showProgress();
        }
    }

    public class ShowToastCommand extends com.c.a.b.b_2<RestoreView> {
        public final int messageRes;

        ShowToastCommand(@StringRes int messageRes) {
            super("showToast", com.c.a.b.a.b_2.class);
            this.messageRes = messageRes;
        }

        @Override public void a(RestoreView view) {
            view.showToast(messageRes);
        }
    }

    public class HideProgressCommand extends com.c.a.b.b_2<RestoreView> {

        HideProgressCommand() {
            super("hideProgress", com.c.a.b.a.b_2.class);
        }

        @Override public void a(RestoreView view) {
            view.hideProgress();
        }
    }

    public class OnLoadSavedPhoneNumberCommand
            extends com.c.a.b.b_2<RestoreView> {
        public final String phoneNumber;

        OnLoadSavedPhoneNumberCommand(String phoneNumber) {
            super("onLoadSavedPhoneNumber", com.c.a.b.a.b_2.class);
            this.phoneNumber = phoneNumber;
        }

        @Override public void a(RestoreView view) {
            view.showSavedPhoneNumber(phoneNumber);
        }
    }

    public class OnSuccessSendPhoneCommand
            extends com.c.a.b.b_2<RestoreView> {

        OnSuccessSendPhoneCommand() {
            super("onSuccessSendPhone", com.c.a.b.a.b_2.class);
        }

        @Override public void a(RestoreView view) {
            view.onRestoreSuccess();
        }
    }

    @Override public void showSavedPhoneNumber(String phoneNumber) {
        OnLoadSavedPhoneNumberCommand command =
                new OnLoadSavedPhoneNumberCommand(phoneNumber);
        // The command is passed to a.a before the check. When b is null or empty, the method
        // returns without calling any view or a.b.
        a.a(command);
        if (b == null || b.isEmpty()) return;
        for (RestoreView view : b) {
            view.showSavedPhoneNumber(phoneNumber);
        }
        // a.b receives the same command instance, only after every view in b has been called.
        a.b(command);
    }

    @Override public void onRestoreSuccess() {
        OnSuccessSendPhoneCommand command = new OnSuccessSendPhoneCommand();
        a.a(command);
        if (b == null || b.isEmpty()) return;
        for (RestoreView view : b) {
            view.onRestoreSuccess();
        }
        a.b(command);
    }

    @Override public void showProgress() {
        ShowProgressCommand command = new ShowProgressCommand();
        a.a(command);
        if (b == null || b.isEmpty()) return;
        for (RestoreView view : b) {
            view.showProgress();
        }
        a.b(command);
    }

    @Override public void hideProgress() {
        HideProgressCommand command = new HideProgressCommand();
        a.a(command);
        if (b == null || b.isEmpty()) return;
        for (RestoreView view : b) {
            view.hideProgress();
        }
        a.b(command);
    }

    @Override public void showToast(@StringRes int messageRes) {
        ShowToastCommand command = new ShowToastCommand(messageRes);
        a.a(command);
        if (b == null || b.isEmpty()) return;
        for (RestoreView view : b) {
            view.showToast(messageRes);
        }
        a.b(command);
    }
}
