package com.gardenex.ui.trips;

import android.support.annotation.StringRes;

import com.c.a.b.a_2;
import com.c.a.b.b_2;
import com.gardenex.model.data.trip.Trip;

import java.util.List;

/**
 * Every method follows one order: build a command, pass it to a.a, forward the call to each view
 * in b, then pass it to a.b. A new TripsView method needs both a method here and a matching
 * command class.
 */
public class TripsViewImpl extends a_2<TripsView> implements TripsView {

    @Override public void showTrips(List<? extends Trip> trips) {

        LoadTripsCommand command = new LoadTripsCommand(trips);
        a.a(command);
        // With b null or empty the method returns after a.a, so a.b is never called for that
        // command.
        if (b == null || b.isEmpty()) {
            return;
        }
        for (TripsView view : b) {
            view.showTrips(trips);
        }
        a.b(command);
    }

    @Override public void showError(Throwable error) {
        ErrorLoadTripsCommand command = new ErrorLoadTripsCommand(error);
        a.a(command);
        if (b == null || b.isEmpty()) {
            return;
        }
        for (TripsView view : b) {
            view.showError(error);
        }
        a.b(command);
    }

    @Override public void openPurchaseFragment() {
        OpenPurchaseFragmentCommand command = new OpenPurchaseFragmentCommand();
        a.a(command);
        if (b == null || b.isEmpty()) {
            return;
        }
        for (TripsView view : b) {
            view.openPurchaseFragment();
        }
        a.b(command);
    }

    @Override public void showTripCreated(String tripId) {
        SuccessCreateTripCommand command = new SuccessCreateTripCommand(tripId);
        a.a(command);
        if (b == null || b.isEmpty()) {
            return;
        }
        for (TripsView view : b) {
            view.showTripCreated(tripId);
        }
        a.b(command);
    }

    @Override public void showProgress() {
        ShowProgressCommand command = new ShowProgressCommand();
        a.a(command);
        if (b == null || b.isEmpty()) {
            return;
        }
        for (TripsView view : b) {
            view.showProgress();
        }
        a.b(command);
    }

    @Override public void hideProgress() {
        HideProgressCommand command = new HideProgressCommand();
        a.a(command);
        if (b == null || b.isEmpty()) {
            return;
        }
        for (TripsView view : b) {
            view.hideProgress();
        }
        a.b(command);
    }

    @Override public void showToast(@StringRes int idRes) {
        ShowToastCommand command = new ShowToastCommand(idRes);
        a.a(command);
        if (b == null || b.isEmpty()) {
            return;
        }
        for (TripsView view : b) {
            view.showToast(idRes);
        }
        a.b(command);
    }

    public class LoadTripsCommand extends b_2<TripsView> {
        /**
         * The list is kept by reference, not copied.
         */
        public final List<? extends Trip> trips;

        LoadTripsCommand(List<? extends Trip> trips) {
            // The tag string differs from the method name, onLoadAvailableTrips for showTrips, so
            // match commands by this string.
            super("onLoadAvailableTrips", com.c.a.b.a.d_2.class);
            this.trips = trips;
        }

        /**
         * Calls showTrips on the given view with the stored list.
         */
        @Override public void a(TripsView tv) {
            tv.showTrips(trips);
        }
    }

    public class ErrorLoadTripsCommand extends b_2<TripsView> {
        public final Throwable error;

        ErrorLoadTripsCommand(Throwable error) {
            // Tag onErrorLoadAvailableTrips belongs to showError.
            super("onErrorLoadAvailableTrips", com.c.a.b.a.d_2.class);
            this.error = error;
        }

        @Override public void a(TripsView tv) {
            tv.showError(error);
        }
    }

    public class SuccessCreateTripCommand extends b_2<TripsView> {
        public final String tripId;

        SuccessCreateTripCommand(String tripId) {
            // Tag onSuccessCreateTrip belongs to showTripCreated.
            super("onSuccessCreateTrip", com.c.a.b.a.d_2.class);
            this.tripId = tripId;
        }

        @Override public void a(TripsView tv) {
            tv.showTripCreated(tripId);
        }
    }

    public class OpenPurchaseFragmentCommand extends b_2<TripsView> {
        OpenPurchaseFragmentCommand() {
            super("openPurchaseFragment", com.c.a.b.a.d_2.class);
        }

        @Override public void a(TripsView tv) {
            tv.openPurchaseFragment();
        }
    }

    public class ShowProgressCommand extends b_2<TripsView> {
        ShowProgressCommand() {
            super("showProgress", com.c.a.b.a.d_2.class);
        }

        @Override public void a(TripsView tv) {
            tv.showProgress();
        }
    }

    public class HideProgressCommand extends b_2<TripsView> {
        HideProgressCommand() {
            super("hideProgress", com.c.a.b.a.d_2.class);
        }

        @Override public void a(TripsView tv) {
            tv.hideProgress();
        }
    }

    public class ShowToastCommand extends b_2<TripsView> {
        public final int resId;

        /**
         * resId must be a string resource id, as for showToast.
         */
        ShowToastCommand(@StringRes int resId) {
            super("showToast", com.c.a.b.a.d_2.class);
            this.resId = resId;
        }

        @Override public void a(TripsView tv) {
            tv.showToast(resId);
        }
    }
}
