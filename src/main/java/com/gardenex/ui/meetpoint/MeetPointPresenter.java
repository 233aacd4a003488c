/*
 * Drives the screen where a trip member heads to a meet point. After setTripId, loadTrip fetches
 * the trip and the meet point, takes the signed-in user's entry as currentUser and lists the other
 * members. setTripStatus, saveCoordinates and the countdown all read currentUser, so they need
 * loadTrip to have set it. A CountDownTimer running to the trip start time picks view states from
 * the remaining time and the user's status. Location events from EventBus, registered in the
 * constructor and unregistered in onDestroy, add track points and update the distance shown.
 */
package com.gardenex.ui.meetpoint;

import android.content.Context;
import android.location.Location;
import android.os.CountDownTimer;
import android.view.View;

import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.GeoPoint;
import com.gardenex.App;
import com.gardenex.R;
import com.gardenex.model.data.place.MeetPoint;
import com.gardenex.model.data.trip.TripUser;
import com.gardenex.model.data.entity.UserCoordinates;
import com.gardenex.model.data.entity.UserItem;
import com.gardenex.model.items.users.UserViewModel;
import com.gardenex.service.prefs.AppPreferences;
import com.gardenex.service.api.DataService;
import com.gardenex.service.api.TripService;
import com.gardenex.ui.common.subscription.SubscriptionPresenter;
import com.gardenex.utils.Haversine;
import com.gardenex.utils.Log;
import com.gardenex.utils.ViewUtils;
import com.gardenex.utils.rx.RxFirestore;

import io.reactivex.Observable;

import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MeetPointPresenter extends SubscriptionPresenter<UpcomingTripView> {
    @Inject
    DataService userRepository;

    @Inject
    TripService tripRepository;

    @Inject
    AppPreferences userPrefs;

    @Inject
    Context context;

    /**
     * Compared against whole metres in getCoordinates to decide whether the in-place button is
     * enabled.
     */
    private long distanceLimit;
    /**
     * Minutes from settings converted to milliseconds: a setting of 15 gives 15 × 60 × 1000 =
     * 900000.
     */
    private long warningTimeMs;

    private MeetPoint meetPoint;
    private String tripId;
    private FirebaseUser firebaseUser;
    private TripUser currentUser;

    /**
     * Kept so that a new startTimer call or stopTimer can cancel the running countdown.
     */
    private CountDownTimer timer;

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }

    public MeetPointPresenter() {
        // Registering delivers any sticky Location that was already posted. That event is ignored,
        // because meetPoint is still null at this point.
        EventBus.getDefault().register(this);

        // Injection has to come before userPrefs is read below.
        App.getAppComponent().inject(this);

        firebaseUser = FirebaseAuth.getInstance().getCurrentUser();

        distanceLimit = userPrefs.getSettings().getDistanceToMeetPoint();
        warningTimeMs = userPrefs.getSettings().getTimeToWarning() * 60 * 1000L;

        Log.w("distanceToMeetPoint = " + distanceLimit);
        Log.w("timeToWarning = " + warningTimeMs);
    }

    public void loadTrip() {
        addSubscription(tripRepository.getTrip(tripId)
                .flatMap(trip -> {
                    // A pending trip is reported to the view and emits nothing, so no current
                    // user, timer or member list is set up.
                    if (trip.getStatus().equals("pending")) {
                        getView().onStatusTrip("pending");
                        return Observable.empty();
                    } else {
                        return Observable.just(trip);
                    }
                }).doOnNext((com.gardenex.model.data.trip.Trip trip) -> setCurrentUser(trip.getUsers().get(firebaseUser.getUid())))
                .flatMap(trip -> {
                    // The signed-in user is looked up by Firebase uid in the trip's users map. A
                    // trip without that uid reports failed and stops here.
                    if (getCurrentUser() == null) {
                        getView().onStatusTrip("failed");
                        return Observable.empty();
                    } else {
                        return Observable.just(trip);
                    }
                })
                .doOnNext((com.gardenex.model.data.trip.Trip trip) -> trip.getUsers().values().remove(currentUser))
                .subscribe(trip -> {
                            // currentUser has already been removed from the users map, so the map
                            // holds only the other members, and a size of 0 hides the member list.
                            // Each emitted trip restarts the timer, because startTimer cancels the
                            // previous one.
                            startTimer(trip.getStartTime().toDate().getTime());
                            getView().setUsersVisibility(trip.getUsers().size() == 0 ? View.GONE : View.VISIBLE);

                            // concatMap fetches each member's profile one after another, in map
                            // iteration order. toList emits only once all of them have returned,
                            // so a single failed fetch drops the whole list and is only logged.
                            addSubscription(Observable.fromIterable(trip.getUsers().values()).concatMap((TripUser user) ->
                                    userRepository.getAdvert(user.getUid())
                                            .map(userInfo -> new UserItem(userInfo.getFullName(), user.getStatus(), ViewUtils.getFileRef(userInfo.getPhotoURI(), "small.png")))
                            ).map(UserViewModel::new).toList().toObservable().
                                    subscribe(list -> {
                                        getView().addUpcomingUsers(list);
                                    }, error -> Log.w("handleUser:error", error)));
                        }
                        , error -> getView().onStatusTrip("failed")));

        // Until this arrives, meetPoint is null and location updates are ignored; a failed load
        // leaves it so.
        addSubscription(tripRepository.getMeetPoint(tripId)
                        .subscribe(meetPoint -> {
                            this.meetPoint = meetPoint;
                            getView().onMeetPointLoaded(meetPoint);
                        }, error -> {})
        );
    }

    /**
     * currentUser must already be set by loadTrip. The status is changed locally first, then the
     * user's whole map is written to the trips document; a failed write puts the old status back.
     */
    public void setTripStatus(String status) {
        String oldStatus = currentUser.getStatus();
        currentUser.setStatus(status);
        addSubscription(RxFirestore.updateDocument(currentUser.toMap(), "trips", tripId)
                .doOnComplete(() -> Log.w("смена статуса (" + status + ") успешна"))
                .doOnError(error -> Log.w("ошибка смены статуса: ", error))
                .subscribe(() -> {
                    // The toast appears only after the "reported" status has been written
                    // successfully.
                    if (status.equals("reported"))
                        getView().showToast(R.string.toast_willNotCome);
                }, error -> currentUser.setStatus(oldStatus))
        );
    }

    public void saveCoordinates() {
        // Sends the whole coordinate list held by currentUser. Errors are logged and then turned
        // into completion, so a failed save never reaches the view, and the list is not cleared
        // here.
        addSubscription(RxFirestore.addInBatch(tripId, currentUser.getUserCoordinates())
                .doOnComplete(() -> Log.w("координаты юзера были успешно сохранены"))
                .doOnError(error -> Log.w("ошибка сохранения координат юзера: ", error))
                .onErrorComplete()
                .subscribe(() -> {
                })
        );
    }

    private void setCurrentUser(TripUser c) {
        currentUser = c;
    }

    private TripUser getCurrentUser() {
        return currentUser;
    }

    private void startTimer(long finishTimeMs) {
        stopTimer();
        Log.v("onStartTimer");
        // The countdown length is the start time minus now, ticking every 500 ms. If the start
        // time has already passed, Android's CountDownTimer calls onFinish straight away.
        timer = new CountDownTimer(finishTimeMs - System.currentTimeMillis(), 500) {
            @Override
            public void onTick(long millis) {
                Log.v("onProgressTimer: " + millis);
                getView().updateProgressTimer(millis);
                // A tick exactly at warningTimeMs takes the prepared branch, because >= is tested
                // first. With 900000 ms, 1200000 left shows prepared and 600000 left shows
                // started. A status other than null, on_way or ready, such as reported, matches no
                // branch, and the tick only updates the progress.
                if (isStatusNull() && millis >= warningTimeMs) {
                    getView().showWithoutStatusTripPrepared();
                } else if (isStatusNull() && millis <= warningTimeMs) {
                    getView().showWithoutStatusTripStarted();
                } else if (isOnWay() && millis >= warningTimeMs) {
                    getView().showOnWayTripPrepared();
                } else if (isOnWay() && millis <= warningTimeMs) {
                    getView().showOnWayTripStarted();
                } else if (isReady() && millis >= warningTimeMs) {
                    getView().showReadyTripPrepared();
                } else if (isReady() && millis <= warningTimeMs) {
                    getView().showReadyTripStarted();
                }
            }

            @Override
            public void onFinish() {
                Log.v("onFinishTimer");
                if (isStatusNull() || isOnWay()) {
                    getView().showNotWayInTrip();
                } else if (isReady() || isReported()) {
                    getView().showReadyStopWaiting();
                    getView().setWillNotComeButtonEnabled(!isReported());
                }
            }
        };
        timer.start();
    }

    public void stopTimer() {
        Log.v("onStopTimer: ");
        // Does nothing when no timer has been started; a cancelled timer stays in the field.
        if (timer != null) timer.cancel();
    }

    /**
     * Each status check dereferences currentUser. Within this class they run from the timer, which
     * loadTrip starts only after currentUser is set. getCoordinates checks currentUser for null
     * before calling isReady.
     */
    private boolean isStatusNull() {
        return currentUser.getStatus() == null;
    }

    private boolean isOnWay() {
        return currentUser.getStatus() != null && currentUser.getStatus().equals("on_way");
    }

    private boolean isReady() {
        return currentUser.getStatus() != null && currentUser.getStatus().equals("ready");
    }

    private boolean isReported() {
        return currentUser.getStatus() != null && currentUser.getStatus().equals("reported");
    }

    // Sticky location events: records the user's track and updates the distance to the meet point
    @Subscribe(sticky = true)
    public void getCoordinates(Location location) {
        if (meetPoint == null) return;
        // A ready user stops both recording points and receiving distance updates.
        if (currentUser != null && isReady()) return;

        // Without a current user, the distance is still shown but no point is recorded.
        if (currentUser != null) {
            Log.v("add coordinates");
            currentUser.getUserCoordinates().add(
                    new UserCoordinates(currentUser.getUid(),
                            Timestamp.now(),
                            new GeoPoint(location.getLatitude(), location.getLongitude()))
            );
        }

        double distanceInKm = Haversine.distance(location.getLatitude(), location.getLongitude(), meetPoint.getCoordinates().getLatitude(), meetPoint.getCoordinates().getLongitude());
        String distanceStr;
        // The Haversine result is treated as kilometres. From 1.5 km the km format is used; below
        // that, whole metres are shown, so 0.8734 becomes 873. The in-place button is enabled when
        // the metres are within distanceLimit, and at 1.5 km or more it keeps its last state.
        if (distanceInKm >= 1.5) {
            distanceStr = String.format(Locale.getDefault(), context.getString(R.string.text_distance_km), distanceInKm);
        } else {
            int distanceInMeters = (int) ((distanceInKm) * 1000);
            getView().setInPlaceButtonEnabled(distanceInMeters <= distanceLimit);
            // getNumEnding picks the unit word from the distance string array according to the
            // number of metres.
            distanceStr = distanceInMeters + " " + ViewUtils.getNumEnding(distanceInMeters, context.getResources().getStringArray(R.array.distance));
        }
        getView().setDistanceForMeet(distanceStr);
    }

    @Override
    protected void unsubscribe() {
        super.unsubscribe();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering lets the bus drop its reference to this presenter and stop delivering
        // locations to it.
        EventBus.getDefault().unregister(this);
    }
}
