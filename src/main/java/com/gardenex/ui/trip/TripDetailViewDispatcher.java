/*
 * Stands between the presenter and the fragment. Each TripDetailView call is wrapped in a command
 * and recorded in the command queue. It is then forwarded to every attached view, or held for
 * replay when no view is attached. Every command uses SingleStateStrategy, under which Moxy's
 * queue keeps only the newest command. A view attaching after several calls can therefore receive
 * at most the latest one; after showTrip, for example, that is drawAvatars rather than the seats
 * or trip details. The presenter reaches this class through getViewState, and
 * TripDetailViewFactory creates it.
 */
package com.gardenex.ui.trip;

import android.support.annotation.StringRes;

import com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.firestore.GeoPoint;
import com.gardenex.ui.common.view.usersAvatar.AvatarItem;

import java.util.List;

public class TripDetailViewDispatcher extends MvpViewState<TripDetailView> implements TripDetailView {
    @Override
    public void exitWhenErrorTrip() {
        ExitWhenErrorTripCommand exitWhenErrorTripCommand = new ExitWhenErrorTripCommand();
        // Recorded before the view check so the command is queued even with no view attached; the
        // presenter sends it when loadTrip's trip request fails.
        mViewCommands.beforeApply(exitWhenErrorTripCommand);

        // afterApply runs only when at least one view received the call; with no views the method
        // simply ends with the command left queued.
        if (mViews != null && !mViews.isEmpty()) {
            for (TripDetailView view : mViews) {
                view.exitWhenErrorTrip();
            }

            mViewCommands.afterApply(exitWhenErrorTripCommand);
            return;
        }

    }

    @Override
    public void showDetailTrip(StorageReference image, String date, String time, String fromArea, String toArea) {
        ShowDetailTripCommand showDetailTripCommand = new ShowDetailTripCommand(image, date, time, fromArea, toArea);
        // The image reference, formatted day, time and area names are all prepared by showTrip.
        mViewCommands.beforeApply(showDetailTripCommand);

        if (mViews != null && !mViews.isEmpty()) {
            for (TripDetailView view : mViews) {
                view.showDetailTrip(image, date, time, fromArea, toArea);
            }

            mViewCommands.afterApply(showDetailTripCommand);
            return;
        }

    }

    @Override
    public void setFreeSeats(int freeSeat) {
        SetFreeSeatsCommand setFreeSeatsCommand = new SetFreeSeatsCommand(freeSeat);
        // freeSeat is 4 minus the trip's occupied seats, computed in showTrip; no range is checked
        // here.
        mViewCommands.beforeApply(setFreeSeatsCommand);

        if (mViews != null && !mViews.isEmpty()) {
            for (TripDetailView view : mViews) {
                view.setFreeSeats(freeSeat);
            }

            mViewCommands.afterApply(setFreeSeatsCommand);
            return;
        }

    }

    @Override
    public void showMeetPoint(String placeImage, GeoPoint coordinates, String address) {
        ShowMeetPointCommand showMeetPointCommand = new ShowMeetPointCommand(placeImage, coordinates, address);
        // Sent by loadTrip's meet point subscription, which can arrive before or after the trip's
        // commands.
        mViewCommands.beforeApply(showMeetPointCommand);

        if (mViews != null && !mViews.isEmpty()) {
            for (TripDetailView view : mViews) {
                view.showMeetPoint(placeImage, coordinates, address);
            }

            mViewCommands.afterApply(showMeetPointCommand);
            return;
        }

    }

    @Override
    public void openPurchaseFragment(int tripCounter) {
        OpenPurchaseFragmentCommand openPurchaseFragmentCommand = new OpenPurchaseFragmentCommand(tripCounter);
        // Reached only from joinTrip when the user is not paid.
        mViewCommands.beforeApply(openPurchaseFragmentCommand);

        if (mViews != null && !mViews.isEmpty()) {
            for (TripDetailView view : mViews) {
                view.openPurchaseFragment(tripCounter);
            }

            mViewCommands.afterApply(openPurchaseFragmentCommand);
            return;
        }

    }

    @Override
    public void drawAvatars(List<AvatarItem> items) {
        DrawAvatarsCommand drawAvatarsCommand = new DrawAvatarsCommand(items);
        // The command holds the same list object the presenter built, already sorted by seats
        // descending.
        mViewCommands.beforeApply(drawAvatarsCommand);

        if (mViews != null && !mViews.isEmpty()) {
            for (TripDetailView view : mViews) {
                view.drawAvatars(items);
            }

            mViewCommands.afterApply(drawAvatarsCommand);
            return;
        }

    }

    @Override
    public void visibleViews(boolean isJoined) {
        VisibleViewsCommand visibleViewsCommand = new VisibleViewsCommand(isJoined);
        // isJoined is true when the signed-in user's uid is in the trip's users map.
        mViewCommands.beforeApply(visibleViewsCommand);

        if (mViews != null && !mViews.isEmpty()) {
            for (TripDetailView view : mViews) {
                view.visibleViews(isJoined);
            }

            mViewCommands.afterApply(visibleViewsCommand);
            return;
        }

    }

    @Override
    public void addMyTripCount() {
        AddMyTripCountCommand addMyTripCountCommand = new AddMyTripCountCommand();
        // Sent after a successful join; replaying this command calls addMyTripCount again on the
        // receiving view.
        mViewCommands.beforeApply(addMyTripCountCommand);

        if (mViews != null && !mViews.isEmpty()) {
            for (TripDetailView view : mViews) {
                view.addMyTripCount();
            }

            mViewCommands.afterApply(addMyTripCountCommand);
            return;
        }

    }

    @Override
    public void minusMyTripCount() {
        MinusMyTripCountCommand minusMyTripCountCommand = new MinusMyTripCountCommand();
        // Sent after a successful leave, mirroring addMyTripCount.
        mViewCommands.beforeApply(minusMyTripCountCommand);

        if (mViews != null && !mViews.isEmpty()) {
            for (TripDetailView view : mViews) {
                view.minusMyTripCount();
            }

            mViewCommands.afterApply(minusMyTripCountCommand);
            return;
        }

    }

    @Override
    public void showProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        // The presenter sends this from doOnSubscribe, before the join or leave request runs.
        mViewCommands.beforeApply(showProgressCommand);

        if (mViews != null && !mViews.isEmpty()) {
            for (TripDetailView view : mViews) {
                view.showProgress();
            }

            mViewCommands.afterApply(showProgressCommand);
            return;
        }

    }

    @Override
    public void hideProgress() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        // Comes from doFinally, so it follows both success and error of a join or leave.
        mViewCommands.beforeApply(hideProgressCommand);

        if (mViews != null && !mViews.isEmpty()) {
            for (TripDetailView view : mViews) {
                view.hideProgress();
            }

            mViewCommands.afterApply(hideProgressCommand);
            return;
        }

    }

    @Override
    public void showToast(@StringRes int errorResId) {
        ShowToastCommand showToastCommand = new ShowToastCommand(errorResId);
        // The presenter passes both success and error string resources through this parameter.
        mViewCommands.beforeApply(showToastCommand);

        if (mViews != null && !mViews.isEmpty()) {
            for (TripDetailView view : mViews) {
                view.showToast(errorResId);
            }

            mViewCommands.afterApply(showToastCommand);
            return;
        }

    }

    public class ExitWhenErrorTripCommand extends ViewCommand<TripDetailView> {
        ExitWhenErrorTripCommand() {
            // The first super argument is the command's tag; the strategy class decides how the
            // queue stores it.
            super("exitWhenErrorTrip", SingleStateStrategy.class);
        }

        @Override
        public void apply(TripDetailView mViewMvpView) {
            mViewMvpView.exitWhenErrorTrip();
        }
    }

    public class ShowDetailTripCommand extends ViewCommand<TripDetailView> {
        /**
         * Values are captured when the call is made, so a replay shows the trip as it was at that
         * moment.
         */
        public final StorageReference image;
        public final String date;
        public final String time;
        public final String fromArea;
        public final String toArea;

        ShowDetailTripCommand(StorageReference image, String date, String time, String fromArea, String toArea) {
            super("showDetailTrip", SingleStateStrategy.class);
            this.image = image;
            this.date = date;
            this.time = time;
            this.fromArea = fromArea;
            this.toArea = toArea;
        }

        @Override
        public void apply(TripDetailView mViewMvpView) {
            mViewMvpView.showDetailTrip(image, date, time, fromArea, toArea);
        }
    }

    public class SetFreeSeatsCommand extends ViewCommand<TripDetailView> {
        public final int freeSeats;

        SetFreeSeatsCommand(int freeSeats) {
            super("setFreeSeats", SingleStateStrategy.class);
            this.freeSeats = freeSeats;
        }

        @Override
        public void apply(TripDetailView mViewMvpView) {
            mViewMvpView.setFreeSeats(freeSeats);
        }
    }

    public class ShowMeetPointCommand extends ViewCommand<TripDetailView> {
        public final String placeImage;
        public final GeoPoint coordinates;
        public final String address;

        ShowMeetPointCommand(String placeImage, GeoPoint coordinates, String address) {
            super("showMeetPoint", SingleStateStrategy.class);
            this.placeImage = placeImage;
            this.coordinates = coordinates;
            this.address = address;
        }

        @Override
        public void apply(TripDetailView mViewMvpView) {
            mViewMvpView.showMeetPoint(placeImage, coordinates, address);
        }
    }

    public class OpenPurchaseFragmentCommand extends ViewCommand<TripDetailView> {
        /**
         * The user's trip counter at the moment joinTrip found them unpaid.
         */
        public final int tripCounter;

        OpenPurchaseFragmentCommand(int tripCounter) {
            super("openPurchaseFragment", SingleStateStrategy.class);
            this.tripCounter = tripCounter;
        }

        @Override
        public void apply(TripDetailView mViewMvpView) {
            mViewMvpView.openPurchaseFragment(tripCounter);
        }
    }

    public class DrawAvatarsCommand extends ViewCommand<TripDetailView> {
        public final List<AvatarItem> avatars;

        DrawAvatarsCommand(List<AvatarItem> avatars) {
            super("drawAvatars", SingleStateStrategy.class);
            this.avatars = avatars;
        }

        @Override
        public void apply(TripDetailView mViewMvpView) {
            mViewMvpView.drawAvatars(avatars);
        }
    }

    public class VisibleViewsCommand extends ViewCommand<TripDetailView> {
        public final boolean isJoined;

        VisibleViewsCommand(boolean isJoined) {
            super("visibleViews", SingleStateStrategy.class);
            this.isJoined = isJoined;
        }

        @Override
        public void apply(TripDetailView mViewMvpView) {
            mViewMvpView.visibleViews(isJoined);
        }
    }

    public class AddMyTripCountCommand extends ViewCommand<TripDetailView> {
        /**
         * Carries no data; apply just repeats the count change on the given view.
         */
        AddMyTripCountCommand() {
            super("addMyTripCount", SingleStateStrategy.class);
        }

        @Override
        public void apply(TripDetailView mViewMvpView) {
            mViewMvpView.addMyTripCount();
        }
    }

    public class MinusMyTripCountCommand extends ViewCommand<TripDetailView> {
        MinusMyTripCountCommand() {
            super("minusMyTripCount", SingleStateStrategy.class);
        }

        @Override
        public void apply(TripDetailView mViewMvpView) {
            mViewMvpView.minusMyTripCount();
        }
    }

    public class ShowProgressCommand extends ViewCommand<TripDetailView> {
        /**
         * No payload; only its tag and strategy identify it.
         */
        ShowProgressCommand() {
            super("showProgress", SingleStateStrategy.class);
        }

        @Override
        public void apply(TripDetailView mViewMvpView) {
            mViewMvpView.showProgress();
        }
    }

    public class HideProgressCommand extends ViewCommand<TripDetailView> {
        HideProgressCommand() {
            super("hideProgress", SingleStateStrategy.class);
        }

        @Override
        public void apply(TripDetailView mViewMvpView) {
            mViewMvpView.hideProgress();
        }
    }

    public class ShowToastCommand extends ViewCommand<TripDetailView> {
        public final int resId;

        ShowToastCommand(@StringRes int resId) {
            super("showToast", SingleStateStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(TripDetailView mViewMvpView) {
            mViewMvpView.showToast(resId);
        }
    }

}
