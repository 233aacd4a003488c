package com.gardenex.ui.createtrip;

import android.support.annotation.StringRes;

/**
 * Each method wraps its call in a command, passes it to a.a, forwards the call to every view in b,
 * then passes it to a.b. With b null or empty it returns right after a.a, so a.b is skipped.
 */
public class CreateTripViewState extends com.c.a.b.a_2<CreateTripView> implements CreateTripView {

    @Override
    public void showToast(@StringRes int messageRes) {
        ShowToastCommand showToastCommand = new ShowToastCommand(messageRes);
        a.a(showToastCommand);

        if (b == null || b.isEmpty()) {
            return;
        }

        for (CreateTripView view : b) {
            view.showToast(messageRes);
        }

        a.b(showToastCommand);
    }

    @Override
    public void showProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        a.a(showProgressCommand);

        if (b == null || b.isEmpty()) {
            return;
        }

        for (CreateTripView view : b) {
            view.showProgress();
        }

        a.b(showProgressCommand);
    }

    @Override
    public void hideProgress() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        a.a(hideProgressCommand);

        if (b == null || b.isEmpty()) {
            return;
        }

        for (CreateTripView view : b) {
            view.hideProgress();
        }

        a.b(hideProgressCommand);
    }

    @Override
    public void onTripCreated(String id) {
        OnSuccessCreateTripCommand onSuccessCreateTripCommand = new OnSuccessCreateTripCommand(id);
        a.a(onSuccessCreateTripCommand);

        if (b == null || b.isEmpty()) {
            return;
        }

        for (CreateTripView view : b) {
            view.onTripCreated(id);
        }

        a.b(onSuccessCreateTripCommand);
    }

    @Override
    public void openPurchaseFragment() {
        OpenPurchaseFragmentCommand openPurchaseFragmentCommand = new OpenPurchaseFragmentCommand();
        a.a(openPurchaseFragmentCommand);

        if (b == null || b.isEmpty()) {
            return;
        }

        for (CreateTripView view : b) {
            view.openPurchaseFragment();
        }

        a.b(openPurchaseFragmentCommand);
    }

    public class OpenPurchaseFragmentCommand extends com.c.a.b.b_2<CreateTripView> {
        OpenPurchaseFragmentCommand() {
            // Every command passes the same d_2 class to its base. The string is that command's
            // own name.
            super("openPurchaseFragment", com.c.a.b.a.d_2.class);
        }

        @Override
        public void a(CreateTripView mvpView) {
            mvpView.openPurchaseFragment();
        }
    }

    public class ShowProgressCommand extends com.c.a.b.b_2<CreateTripView> {
        ShowProgressCommand() {
            super("showProgress", com.c.a.b.a.d_2.class);
        }

        @Override
        public void a(CreateTripView mvpView) {
            mvpView.showProgress();
        }
    }

    public class HideProgressCommand extends com.c.a.b.b_2<CreateTripView> {
        HideProgressCommand() {
            super("hideProgress", com.c.a.b.a.d_2.class);
        }

        @Override
        public void a(CreateTripView mvpView) {
            mvpView.hideProgress();
        }
    }

    public class OnSuccessCreateTripCommand extends com.c.a.b.b_2<CreateTripView> {
        /**
         * Kept on the command so that a() passes this same id to whichever view it is called with
         * later.
         */
        public final String id;

        OnSuccessCreateTripCommand(String id) {
            super("onSuccessCreateTrip", com.c.a.b.a.d_2.class);
            this.id = id;
        }

        @Override
        public void a(CreateTripView mvpView) {
            mvpView.onTripCreated(id);
        }
    }

    public class ShowToastCommand extends com.c.a.b.b_2<CreateTripView> {
        /**
         * Kept on the command so that a() shows this same message on any later view.
         */
        public final int messageRes;

        ShowToastCommand(@StringRes int messageRes) {
            super("showToast", com.c.a.b.a.d_2.class);
            this.messageRes = messageRes;
        }

        @Override
        public void a(CreateTripView mvpView) {
            mvpView.showToast(messageRes);
        }
    }
}
