package com.gardenex.ui.profile;

import android.support.annotation.StringRes;

import com.c.a.b.a.c_2;
import com.c.a.b.a_2;
import com.c.a.b.b_2;

/**
 * Same pattern as MainViewState: every SocNetView call becomes a command that can repeat it on a
 * view.
 */
public class SocNetViewState extends a_2<SocNetView> implements SocNetView {

    @Override
    public void onSuccessSocNet(int socNet, int errorCode) {
        // The command is handed to a before the views are called and to a.b after. With b null or
        // empty, only the first step runs.
        SocNetSuccessCommand command = new SocNetSuccessCommand(socNet, errorCode);
        a.a(command);
        if (b != null && !b.isEmpty()) {
            for (SocNetView view : b) {
                view.onSuccessSocNet(socNet, errorCode);
            }
            a.b(command);
            return;
        }
    }

    @Override
    public void onErrorSocNet(int socNet, int errorCode) {
        SocNetErrorCommand command = new SocNetErrorCommand(socNet, errorCode);
        a.a(command);
        if (b != null && !b.isEmpty()) {
            for (SocNetView view : b) {
                view.onErrorSocNet(socNet, errorCode);
            }
            a.b(command);
            return;
        }
    }

    @Override
    public void showProgress() {
        SocNetShowProgressCommand command = new SocNetShowProgressCommand();
        a.a(command);
        if (b != null && !b.isEmpty()) {
            for (SocNetView view : b) {
                view.showProgress();
            }
            a.b(command);
            return;
        }
    }

    @Override
    public void hideProgress() {
        SocNetHideProgressCommand command = new SocNetHideProgressCommand();
        a.a(command);
        if (b != null && !b.isEmpty()) {
            for (SocNetView view : b) {
                view.hideProgress();
            }
            a.b(command);
            return;
        }
    }

    @Override
    public void showToast(@StringRes int messageRes) {
        SocNetShowToastCommand command = new SocNetShowToastCommand(messageRes);
        a.a(command);
        if (b != null && !b.isEmpty()) {
            for (SocNetView view : b) {
                view.showToast(messageRes);
            }
            a.b(command);
            return;
        }
    }

    public class SocNetShowToastCommand extends b_2<SocNetView> {

        public final @StringRes
        int messageRes;

        SocNetShowToastCommand(@StringRes int messageRes) {
            // The name string matches the SocNetView method this command repeats.
            super("showToast", c_2.class);
            this.messageRes = messageRes;
        }

        @Override
        public void a(SocNetView socNetView) {
            socNetView.showToast(messageRes);
        }
    }

    public class SocNetHideProgressCommand extends b_2<SocNetView> {

        SocNetHideProgressCommand() {
            super("hideProgress", c_2.class);
        }

        @Override
        public void a(SocNetView socNetView) {
            socNetView.hideProgress();
        }
    }

    public class SocNetShowProgressCommand extends b_2<SocNetView> {

        SocNetShowProgressCommand() {
            super("showProgress", c_2.class);
        }

        @Override
        public void a(SocNetView socNetView) {
            socNetView.showProgress();
        }
    }

    public class SocNetErrorCommand extends b_2<SocNetView> {

        public final int errorCode;

        public final int socNetId;

        /**
         * The parameter order is (socNetId, errorCode), the reverse of the field order. Callers
         * pass socNet first.
         */
        SocNetErrorCommand(int socNetId, int errorCode) {
            super("onErrorSocNet", c_2.class);
            this.socNetId = socNetId;
            this.errorCode = errorCode;
        }

        @Override
        public void a(SocNetView socNetView) {
            socNetView.onErrorSocNet(socNetId, errorCode);
        }
    }

    public class SocNetSuccessCommand extends b_2<SocNetView> {

        public final int resultCode;

        public final int socNetId;

        /**
         * Same order as SocNetErrorCommand: the network id first, then the code.
         */
        SocNetSuccessCommand(int socNetId, int resultCode) {
            super("onSuccessSocNet", c_2.class);
            this.socNetId = socNetId;
            this.resultCode = resultCode;
        }

        @Override
        public void a(SocNetView socNetView) {
            socNetView.onSuccessSocNet(socNetId, resultCode);
        }
    }
}
