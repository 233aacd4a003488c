/*
 * Moxy view state for TripsView that buffers each call as a command, so views attached later still
 * receive it. Each method wraps its arguments in a ViewCommand, hands it to
 * mViewCommands.beforeApply, forwards the call to every attached view and then calls afterApply.
 * All commands use SingleStateStrategy, which in Moxy clears the queue before adding the new
 * command. As a result, at most one command, the most recent, is kept for replay: a showProgress
 * followed by showTrips leaves only showTrips. During that replay, each command's apply repeats
 * the original call on a view.
 */
package com.gardenex.ui.trips;

import android.support.annotation.StringRes;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.gardenex.model.data.trip.Trip;

import java.util.List;

public class TripsViewImpl extends MvpViewState<TripsView> implements TripsView {

    @Override public void showTrips(List<? extends Trip> trips) {

        LoadTripsCommand command = new LoadTripsCommand(trips);
        mViewCommands.beforeApply(command);
        // With no view attached, the command stays queued from beforeApply and is replayed on
        // attach; afterApply is skipped.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (TripsView view : mViews) {
            view.showTrips(trips);
        }
        mViewCommands.afterApply(command);
    }

    @Override public void showError(Throwable error) {
        ErrorLoadTripsCommand command = new ErrorLoadTripsCommand(error);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (TripsView view : mViews) {
            view.showError(error);
        }
        mViewCommands.afterApply(command);
    }

    @Override public void openPurchaseFragment() {
        OpenPurchaseFragmentCommand command = new OpenPurchaseFragmentCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (TripsView view : mViews) {
            view.openPurchaseFragment();
        }
        mViewCommands.afterApply(command);
    }

    @Override public void showTripCreated(String tripId) {
        SuccessCreateTripCommand command = new SuccessCreateTripCommand(tripId);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (TripsView view : mViews) {
            view.showTripCreated(tripId);
        }
        mViewCommands.afterApply(command);
    }

    @Override public void showProgress() {
        ShowProgressCommand command = new ShowProgressCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (TripsView view : mViews) {
            view.showProgress();
        }
        mViewCommands.afterApply(command);
    }

    @Override public void hideProgress() {
        // Replaces a queued showProgress, so a view that attaches after the request ends is not
        // left showing progress.
        HideProgressCommand command = new HideProgressCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (TripsView view : mViews) {
            view.hideProgress();
        }
        mViewCommands.afterApply(command);
    }

    @Override public void showToast(@StringRes int idRes) {
        // A toast that is the last call is queued like any other command, so a view that attaches
        // later shows it again.
        ShowToastCommand command = new ShowToastCommand(idRes);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (TripsView view : mViews) {
            view.showToast(idRes);
        }
        mViewCommands.afterApply(command);
    }

    /**
     * The tag strings are only labels for the strategy and need not match TripsView method names;
     * this one, for example, replays showTrips.
     */
    public class LoadTripsCommand extends ViewCommand<TripsView> {
        /**
         * Holds the same list reference that was passed to showTrips, and replays it as is.
         */
        public final List<? extends Trip> trips;

        LoadTripsCommand(List<? extends Trip> trips) {
            super("onLoadAvailableTrips", com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy.class);
            this.trips = trips;
        }

        @Override public void apply(TripsView tv) {
            tv.showTrips(trips);
        }
    }

    /**
     * Keeps the Throwable so that a reattached view can show the same error.
     */
    public class ErrorLoadTripsCommand extends ViewCommand<TripsView> {
        public final Throwable error;

        ErrorLoadTripsCommand(Throwable error) {
            super("onErrorLoadAvailableTrips", com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy.class);
            this.error = error;
        }

        @Override public void apply(TripsView tv) {
            tv.showError(error);
        }
    }

    /**
     * Replays the created trip's id to showTripCreated.
     */
    public class SuccessCreateTripCommand extends ViewCommand<TripsView> {
        public final String tripId;

        SuccessCreateTripCommand(String tripId) {
            super("onSuccessCreateTrip", com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy.class);
            this.tripId = tripId;
        }

        @Override public void apply(TripsView tv) {
            tv.showTripCreated(tripId);
        }
    }

    /**
     * Carries no data; replaying it opens the purchase screen again on the next attached view.
     */
    public class OpenPurchaseFragmentCommand extends ViewCommand<TripsView> {
        OpenPurchaseFragmentCommand() {
            super("openPurchaseFragment", com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy.class);
        }

        @Override public void apply(TripsView tv) {
            tv.openPurchaseFragment();
        }
    }

    public class ShowProgressCommand extends ViewCommand<TripsView> {
        ShowProgressCommand() {
            super("showProgress", com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy.class);
        }

        @Override public void apply(TripsView tv) {
            tv.showProgress();
        }
    }

    public class HideProgressCommand extends ViewCommand<TripsView> {
        HideProgressCommand() {
            super("hideProgress", com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy.class);
        }

        @Override public void apply(TripsView tv) {
            tv.hideProgress();
        }
    }

    /**
     * Stores the string resource id rather than the text, so the view that replays it resolves the
     * string itself.
     */
    public class ShowToastCommand extends ViewCommand<TripsView> {
        public final int resId;

        ShowToastCommand(@StringRes int resId) {
            super("showToast", com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy.class);
            this.resId = resId;
        }

        @Override public void apply(TripsView tv) {
            tv.showToast(resId);
        }
    }
}
