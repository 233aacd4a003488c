package com.gardenex.ui.trip;

import android.support.annotation.StringRes;

import com.c.a.b.a.d_2;
import com.c.a.b.a_2;
import com.c.a.b.b_2;
import com.google.firebase.e.j;
import com.google.firebase.firestore.t;
import com.gardenex.ui.common.view.usersAvatar.AvatarItem;

import java.util.List;

/**
 * Mirrors every TripDetailView call into a command object, then forwards the call to each view
 * currently in b.
 */
public class TripDetailViewDispatcher extends a_2<TripDetailView> implements TripDetailView {
    @Override
    public void exitWhenErrorTrip() {
        ExitWhenErrorTripCommand exitWhenErrorTripCommand = new ExitWhenErrorTripCommand();
        a.a(exitWhenErrorTripCommand);

        // With no views in b, nothing is called now and a.b is skipped.
        if (b != null && !b.isEmpty()) {
            for (TripDetailView view : b) {
                view.exitWhenErrorTrip();
            }

            a.b(exitWhenErrorTripCommand);
            return;
        }

    }

    @Override
    public void showDetailTrip(j image, String date, String time, String fromArea, String toArea) {
        ShowDetailTripCommand showDetailTripCommand = new ShowDetailTripCommand(image, date, time, fromArea, toArea);
        a.a(showDetailTripCommand);

        if (b != null && !b.isEmpty()) {
            for (TripDetailView view : b) {
                view.showDetailTrip(image, date, time, fromArea, toArea);
            }

            a.b(showDetailTripCommand);
            return;
        }

    }

    @Override
    public void setFreeSeats(int freeSeat) {
        SetFreeSeatsCommand setFreeSeatsCommand = new SetFreeSeatsCommand(freeSeat);
        a.a(setFreeSeatsCommand);

        if (b != null && !b.isEmpty()) {
            for (TripDetailView view : b) {
                view.setFreeSeats(freeSeat);
            }

            a.b(setFreeSeatsCommand);
            return;
        }

    }

    @Override
    public void showMeetPoint(String placeImage, t coordinates, String address) {
        ShowMeetPointCommand showMeetPointCommand = new ShowMeetPointCommand(placeImage, coordinates, address);
        a.a(showMeetPointCommand);

        if (b != null && !b.isEmpty()) {
            for (TripDetailView view : b) {
                view.showMeetPoint(placeImage, coordinates, address);
            }

            a.b(showMeetPointCommand);
            return;
        }

    }

    @Override
    public void openPurchaseFragment(int tripCounter) {
        OpenPurchaseFragmentCommand openPurchaseFragmentCommand = new OpenPurchaseFragmentCommand(tripCounter);
        a.a(openPurchaseFragmentCommand);

        if (b != null && !b.isEmpty()) {
            for (TripDetailView view : b) {
                view.openPurchaseFragment(tripCounter);
            }

            a.b(openPurchaseFragmentCommand);
            return;
        }

    }

    /**
     * The list reference itself is kept in the command, not a copy.
     */
    @Override
    public void drawAvatars(List<AvatarItem> items) {
        DrawAvatarsCommand drawAvatarsCommand = new DrawAvatarsCommand(items);
        a.a(drawAvatarsCommand);

        if (b != null && !b.isEmpty()) {
            for (TripDetailView view : b) {
                view.drawAvatars(items);
            }

            a.b(drawAvatarsCommand);
            return;
        }

    }

    @Override
    public void visibleViews(boolean isJoined) {
        VisibleViewsCommand visibleViewsCommand = new VisibleViewsCommand(isJoined);
        a.a(visibleViewsCommand);

        if (b != null && !b.isEmpty()) {
            for (TripDetailView view : b) {
                view.visibleViews(isJoined);
            }

            a.b(visibleViewsCommand);
            return;
        }

    }

    @Override
    public void addMyTripCount() {
        AddMyTripCountCommand addMyTripCountCommand = new AddMyTripCountCommand();
        a.a(addMyTripCountCommand);

        if (b != null && !b.isEmpty()) {
            for (TripDetailView view : b) {
                view.addMyTripCount();
            }

            a.b(addMyTripCountCommand);
            return;
        }

    }

    @Override
    public void minusMyTripCount() {
        MinusMyTripCountCommand minusMyTripCountCommand = new MinusMyTripCountCommand();
        a.a(minusMyTripCountCommand);

        if (b != null && !b.isEmpty()) {
            for (TripDetailView view : b) {
                view.minusMyTripCount();
            }

            a.b(minusMyTripCountCommand);
            return;
        }

    }

    @Override
    public void showProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        a.a(showProgressCommand);

        if (b != null && !b.isEmpty()) {
            for (TripDetailView view : b) {
                view.showProgress();
            }

            a.b(showProgressCommand);
            return;
        }

    }

    @Override
    public void hideProgress() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        a.a(hideProgressCommand);

        if (b != null && !b.isEmpty()) {
            for (TripDetailView view : b) {
                view.hideProgress();
            }

            a.b(hideProgressCommand);
            return;
        }

    }

    /**
     * errorResId must be a string resource id.
     */
    @Override
    public void showToast(@StringRes int errorResId) {
        ShowToastCommand showToastCommand = new ShowToastCommand(errorResId);
        a.a(showToastCommand);

        if (b != null && !b.isEmpty()) {
            for (TripDetailView view : b) {
                view.showToast(errorResId);
            }

            a.b(showToastCommand);
            return;
        }

    }

    /**
     * Each command class stores the call's arguments in final fields and replays the same view
     * method from a(...). The string passed to super always matches the method name.
     */
    public class ExitWhenErrorTripCommand extends b_2<TripDetailView> {
        ExitWhenErrorTripCommand() {
            super("exitWhenErrorTrip", d_2.class);
        }

        @Override
        public void a(TripDetailView mViewMvpView) {
            mViewMvpView.exitWhenErrorTrip();
        }
    }

    /**
     * Holds the caller's references as given, so a replay uses those same objects.
     */
    public class ShowDetailTripCommand extends b_2<TripDetailView> {
        public final j image;
        public final String date;
        public final String time;
        public final String fromArea;
        public final String toArea;

        ShowDetailTripCommand(j image, String date, String time, String fromArea, String toArea) {
            super("showDetailTrip", d_2.class);
            this.image = image;
            this.date = date;
            this.time = time;
            this.fromArea = fromArea;
            this.toArea = toArea;
        }

        @Override
        public void a(TripDetailView mViewMvpView) {
            mViewMvpView.showDetailTrip(image, date, time, fromArea, toArea);
        }
    }

    public class SetFreeSeatsCommand extends b_2<TripDetailView> {
        public final int freeSeats;

        SetFreeSeatsCommand(int freeSeats) {
            super("setFreeSeats", d_2.class);
            this.freeSeats = freeSeats;
        }

        @Override
        public void a(TripDetailView mViewMvpView) {
            mViewMvpView.setFreeSeats(freeSeats);
        }
    }

    public class ShowMeetPointCommand extends b_2<TripDetailView> {
        public final String placeImage;
        public final t coordinates;
        public final String address;

        ShowMeetPointCommand(String placeImage, t coordinates, String address) {
            super("showMeetPoint", d_2.class);
            this.placeImage = placeImage;
            this.coordinates = coordinates;
            this.address = address;
        }

        @Override
        public void a(TripDetailView mViewMvpView) {
            mViewMvpView.showMeetPoint(placeImage, coordinates, address);
        }
    }

    public class OpenPurchaseFragmentCommand extends b_2<TripDetailView> {
        public final int tripCounter;

        OpenPurchaseFragmentCommand(int tripCounter) {
            super("openPurchaseFragment", d_2.class);
            this.tripCounter = tripCounter;
        }

        @Override
        public void a(TripDetailView mViewMvpView) {
            mViewMvpView.openPurchaseFragment(tripCounter);
        }
    }

    /**
     * avatars is the caller's list itself, so later changes to that list show on replay.
     */
    public class DrawAvatarsCommand extends b_2<TripDetailView> {
        public final List<AvatarItem> avatars;

        DrawAvatarsCommand(List<AvatarItem> avatars) {
            super("drawAvatars", d_2.class);
            this.avatars = avatars;
        }

        @Override
        public void a(TripDetailView mViewMvpView) {
            mViewMvpView.drawAvatars(avatars);
        }
    }

    public class VisibleViewsCommand extends b_2<TripDetailView> {
        public final boolean isJoined;

        VisibleViewsCommand(boolean isJoined) {
            super("visibleViews", d_2.class);
            this.isJoined = isJoined;
        }

        @Override
        public void a(TripDetailView mViewMvpView) {
            mViewMvpView.visibleViews(isJoined);
        }
    }

    public class AddMyTripCountCommand extends b_2<TripDetailView> {
        AddMyTripCountCommand() {
            super("addMyTripCount", d_2.class);
        }

        @Override
        public void a(TripDetailView mViewMvpView) {
            mViewMvpView.addMyTripCount();
        }
    }

    public class MinusMyTripCountCommand extends b_2<TripDetailView> {
        MinusMyTripCountCommand() {
            super("minusMyTripCount", d_2.class);
        }

        @Override
        public void a(TripDetailView mViewMvpView) {
            mViewMvpView.minusMyTripCount();
        }
    }

    public class ShowProgressCommand extends b_2<TripDetailView> {
        ShowProgressCommand() {
            super("showProgress", d_2.class);
        }

        @Override
        public void a(TripDetailView mViewMvpView) {
            mViewMvpView.showProgress();
        }
    }

    public class HideProgressCommand extends b_2<TripDetailView> {
        HideProgressCommand() {
            super("hideProgress", d_2.class);
        }

        @Override
        public void a(TripDetailView mViewMvpView) {
            mViewMvpView.hideProgress();
        }
    }

    /**
     * resId must be a string resource id, as in showToast.
     */
    public class ShowToastCommand extends b_2<TripDetailView> {
        public final int resId;

        ShowToastCommand(@StringRes int resId) {
            super("showToast", d_2.class);
            this.resId = resId;
        }

        @Override
        public void a(TripDetailView mViewMvpView) {
            mViewMvpView.showToast(resId);
        }
    }

}
