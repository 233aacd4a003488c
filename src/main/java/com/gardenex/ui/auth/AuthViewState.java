package com.gardenex.ui.auth;

import android.support.annotation.StringRes;

import com.c.a.b.a.c_2;
import com.c.a.b.a_2;
import com.c.a.b.b_2;

/**
 * Every AuthView method builds a command and passes it to a.a first. It then forwards the call to
 * each entry of b, if b is non-null and non-empty.
 */
public class AuthViewState extends a_2<AuthView> implements AuthView {
    @Override
    public void setStatusBarPrimary() {
        AuthViewState.SuccessAuthorizeUserCommand command = new SuccessAuthorizeUserCommand();
        // a.a receives the command even when b is null or empty, and in that case nothing is
        // forwarded.
        a.a(command);
        if (b != null && ! b.isEmpty()) {
            for (AuthView controller : b) {
                controller.setStatusBarPrimary();
            }
            // a.b runs only after the command has been forwarded to at least one view.
            a.b(command);
        }
    }

    public class SuccessAuthorizeUserCommand extends b_2<AuthView> {
        SuccessAuthorizeUserCommand() {
            // Each command gets its own name string, paired with c_2.class.
            super("successAuthorizeUser", c_2.class);
        }

        @Override
        public void a(AuthView controller) {
            controller.setStatusBarPrimary();
        }
    }

    @Override
    public void startRegistration(String userId, String socialNetwork) {
        AuthViewState.StartRegistrationCommand command = new AuthViewState.StartRegistrationCommand(userId, socialNetwork);
        a.a(command);
        if (b != null && ! b.isEmpty()) {
            for (AuthView controller : b) {
                controller.startRegistration(userId, socialNetwork);
            }
            a.b(command);
        }
    }

    public class StartRegistrationCommand extends b_2<AuthView> {
        public final String userId;
        public final String socialNetwork;

        StartRegistrationCommand(String userId, String socialNetwork) {
            super("startRegActivity", c_2.class);
            this.userId = userId;
            this.socialNetwork = socialNetwork;
        }

        @Override
        public void a(AuthView controller) {
            controller.startRegistration(userId, socialNetwork);
        }
    }

    @Override
    public void showSavedPhoneNumber(String phoneNumber) {
        AuthViewState.LoadSavedPhoneNumberCommand command = new AuthViewState.LoadSavedPhoneNumberCommand(phoneNumber);
        a.a(command);
        if (b != null && ! b.isEmpty()) {
            for (AuthView controller : b) {
                controller.showSavedPhoneNumber(phoneNumber);
            }
            a.b(command);
        }
    }

    public class LoadSavedPhoneNumberCommand extends b_2<AuthView> {
        public final String phoneNumber;

        LoadSavedPhoneNumberCommand(String phoneNumber) {
            super("onLoadSavedPhoneNumber", c_2.class);
            this.phoneNumber = phoneNumber;
        }

        @Override
        public void a(AuthView controller) {
            controller.showSavedPhoneNumber(phoneNumber);
        }
    }

    @Override
    public void showProgress() {
        AuthViewState.ShowProgressCommand command = new AuthViewState.ShowProgressCommand();
        a.a(command);
        if (b != null && ! b.isEmpty()) {
            for (AuthView controller : b) {
                controller.showProgress();
            }
            a.b(command);
        }
    }

    public class ShowProgressCommand extends b_2<AuthView> {
        ShowProgressCommand() {
            super("showProgress", c_2.class);
        }

        @Override
        public void a(AuthView controller) {
            controller.showProgress();
        }
    }

    @Override
    public void hideProgress() {
        AuthViewState.HideProgressCommand command = new AuthViewState.HideProgressCommand();
        a.a(command);
        if (b != null && ! b.isEmpty()) {
            for (AuthView controller : b) {
                controller.hideProgress();
            }
            a.b(command);
        }
    }

    public class HideProgressCommand extends b_2<AuthView> {
        HideProgressCommand() {
            super("hideProgress", c_2.class);
        }

        @Override
        public void a(AuthView controller) {
            controller.hideProgress();
        }
    }

    @Override
    public void showToast(@StringRes int message) {
        AuthViewState.ShowToastCommand command = new AuthViewState.ShowToastCommand(message);
        a.a(command);
        if (b != null && ! b.isEmpty()) {
            for (AuthView controller : b) {
                controller.showToast(message);
            }
            a.b(command);
        }
    }

    public class ShowToastCommand extends b_2<AuthView> {
        public final int message;

        ShowToastCommand(@StringRes int message) {
            super("showToast", c_2.class);
            this.message = message;
        }

        @Override
        public void a(AuthView controller) {
            controller.showToast(message);
        }
    }
}
