/*
 * Drives the trip detail screen. loadTrip fetches a trip and its meet point by the id from
 * setTripId and pushes them to the view state. joinTrip and leaveTrip call the trip service and
 * report progress, toasts and trip count changes. The stored trip and the user delivered through
 * EventBus are shared state that joinTrip needs, so setTripId must come before loadTrip, and
 * registerEventBus must come before any join. If a sticky seat event is pending when a paid user
 * arrives, it starts a join with its seat count.
 */
package com.gardenex.ui.trip;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.messaging.FirebaseMessaging;
import com.gardenex.App;
import com.gardenex.R;
import com.gardenex.model.data.trip.Trip;
import com.gardenex.model.data.trip.TripUser;
import com.gardenex.model.user.User;
import com.gardenex.model.event.SeatEvent;
import com.gardenex.service.api.TripService;
import com.gardenex.ui.common.subscription.SubscriptionPresenter;
import com.gardenex.ui.common.view.usersAvatar.AvatarItem;
import com.gardenex.utils.Log;
import com.gardenex.utils.TimeUtils;
import com.gardenex.utils.ViewUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TripDetailPresenter extends SubscriptionPresenter<TripDetailView> {
    /**
     * Not assigned anywhere in this class except through the component inject call in the
     * constructor; tripService backs every load, join and leave.
     */
    TripService tripService;
    Context context;
    SharedPreferences preferences;

    private String tripId;
    /**
     * Set only by showTrip; joinTrip and leaveTrip send whatever is stored here, which is null
     * until loadTrip's trip subscription has delivered.
     */
    private Trip trip;
    /**
     * Set only by getUserData; while it is null, joinTrip does nothing.
     */
    private User userData;
    /**
     * Captured once at construction, so updateJoinedStatus checks the user signed in when the
     * presenter was created.
     */
    FirebaseUser currentUser;

    TripDetailPresenter() {
        App.getAppComponent().inject(this);
        currentUser = FirebaseAuth.getInstance().getCurrentUser();
    }

    public String getTripId() {
        return tripId;
    }

    public void setTripId(String id) {
        this.tripId = id;
    }

    public void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    public void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sticky, so a User posted before registerEventBus arrives as soon as the presenter registers.
     * The seat event is removed whether or not the user is paid, so it is consumed even when no
     * join follows.
     */
    @Subscribe(sticky = true)
    public void getUserData(User user) {
        userData = user;
        SeatEvent seatsEvent = EventBus.getDefault().removeStickyEvent(SeatEvent.class);
        if (user.isPaid() && seatsEvent != null) {
            Log.v("getUserData:seatEvent " + seatsEvent);
            joinTrip(seatsEvent.getOccupiedSeats());
        }
    }

    void joinTrip(int countSeats) {
        if (userData != null) {
            if (userData.isPaid()) {
                // Progress shows on subscribe and hides in doFinally, so it clears after success
                // and after error. On success the device also subscribes to the messaging topic
                // named by the trip id.
                addSubscription(tripService.joinTrip(userData.getPhotoURI(), countSeats, trip)
                        .doOnSubscribe(disposable -> getViewState().showProgress())
                        .doFinally(() -> getViewState().hideProgress())
                        .subscribe(() -> {
                            FirebaseMessaging.getInstance().subscribeToTopic(getTripId());
                            getViewState().showToast(R.string.toast_join_trip_success);
                            getViewState().addMyTripCount();
                        } ,
                                throwable -> getViewState().showToast(R.string.toast_join_trip_error)));
            } else {
                // An unpaid user is sent to the purchase screen with their trip counter instead of
                // joining.
                getViewState().openPurchaseFragment(userData.getTripCounter());
            }
        }
    }

    void leaveTrip() {
        // Makes no user check; on success it unsubscribes from this trip id's topic and lowers the
        // trip count.
        addSubscription(tripService.leaveTrip(trip)
                .doOnSubscribe(disposable -> getViewState().showProgress())
                .doFinally(() -> getViewState().hideProgress())
                .subscribe(() -> {
                    FirebaseMessaging.getInstance().unsubscribeFromTopic(getTripId());
                    getViewState().showToast(R.string.toast_leave_trip_success);
                    getViewState().minusMyTripCount();
                } ,
                        throwable -> getViewState().showToast(R.string.toast_leave_trip_error)));
    }

    /**
     * Trip and meet point load as two independent subscriptions, so either may reach the view
     * first. Only a trip failure closes the screen; a meet point that fails to load is not shown.
     */
    public void loadTrip() {
        addSubscription(tripService.getTrip(getTripId())
                .subscribe(trip -> {
                    showTrip(trip);
                }, throwable -> getViewState().exitWhenErrorTrip()));
        addSubscription(tripService.getMeetPoint(getTripId())
                .subscribe(meetPoint -> {
                    getViewState().showMeetPoint(meetPoint.getPlaceImage(), meetPoint.getCoordinates(), meetPoint.getAddress());
                }, throwable -> {}));
    }

    private void showTrip(Trip trip) {
        this.trip = trip;
        // a car has four seats
        int countFreeSeats = 4 - trip.getOccupiedSeats();
        getViewState().setFreeSeats(countFreeSeats);

        String dateText = TimeUtils.formatDay(context, trip.getStartTime().toDate());
        String timeText = TimeUtils.formatHourAndMinutes(trip.getStartTime().toDate());
        String fromText = trip.getFromArea().getName();
        String toText = trip.getToArea().getName();
        getViewState().showDetailTrip(ViewUtils.getFileRef(trip.getToArea().getImage()), dateText, timeText, fromText, toText);

        List<TripUser> userList;
        // Without a users map the avatar list is empty and visibleViews is not called, so the
        // shown join state stays as it was.
        if (trip.getUsers() != null) {
            userList = new ArrayList<>(trip.getUsers().values());
            updateJoinedStatus(trip.getUsers());
        } else {
            userList = new ArrayList<>();
        }

        // No scheduler is set, so mapping and sorting run on the calling thread. Negating
        // compareTo orders by seats descending, so seats 1, 3, 2 are drawn as 3, 2, 1.
        addSubscription(Observable.fromIterable(userList)
                .map(user -> new AvatarItem(user.getUid(), ViewUtils.getFileRef(user.getPhotoURI(), "small.png"), user.getSeats()))
                .sorted((first, second) -> -first.getSeats().compareTo(second.getSeats()))
                .toList()
                .subscribe(items -> getViewState().drawAvatars(items)));
    }

    private void updateJoinedStatus(Map<String, TripUser> users) {
        // True when the current user's uid is a key in the trip's users map.
        getViewState().visibleViews(users.get(currentUser.getUid()) != null);
    }
}
