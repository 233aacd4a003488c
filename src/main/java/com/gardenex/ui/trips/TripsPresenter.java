/*
 * Creates and lists trips for the trips screen, and lets only paid users create trips. The User
 * arrives as a sticky EventBus event, so register must run first: until a User is stored,
 * createTrip returns without doing anything. A paid user's trip goes straight to createRemoteTrip.
 * An unpaid user is sent to the purchase screen, and the trip parameters are posted as a sticky
 * TripSearchParams event. The next User delivery removes those parameters and creates the trip if
 * that user is now paid and the parameters are complete. Results and errors reach the view through
 * getViewState, and each request's Disposable is passed to addSubscription.
 */
package com.gardenex.ui.trips;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentReference;
import com.gardenex.App;
import com.gardenex.R;
import com.gardenex.model.event.TripSearchParams;
import com.gardenex.model.data.area.Area;
import com.gardenex.model.data.trip.Trip;
import com.gardenex.model.user.User;
import com.gardenex.service.auth.TripFilter;
import com.gardenex.service.api.TripService;
import com.gardenex.service.prefs.AppPreferences;
import com.gardenex.ui.common.subscription.SubscriptionPresenter;
import com.gardenex.utils.Log;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.Subscribe;

import java.util.Date;
import java.util.List;

public final class TripsPresenter extends SubscriptionPresenter<TripsView> {

    /**
     * Both services are filled by the App component injection in the constructor; the setters in
     * TripsPresenterFieldsKt can also write them.
     */
    public AppPreferences filterService;
    public TripService tripService;

    private FirebaseUser firebaseUser;
    /**
     * The latest User from the sticky event; it stays null until the first delivery.
     */
    private User currentUser;

    public TripsPresenter() {
        App.getAppComponent().inject(this);
        firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
    }

    public final void register() {
        // Registering delivers the latest sticky User, if one was posted, to getUserData straight
        // away.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    public final void unregister() {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    /**
     * Receives the sticky user event; a paid user with pending trip parameters gets the trip created right away.
     */
    @Subscribe(sticky = true)
    public final void getUserData(User user) {
        currentUser = user;
        // Removed on every User delivery, so parameters left while the user is still unpaid are
        // dropped rather than kept for a later event.
        TripSearchParams tripSearchParams = org.greenrobot.eventbus.EventBus.getDefault().removeStickyEvent(TripSearchParams.class);
        if (user.isPaid() && tripSearchParams != null && tripSearchParams.isNotNull()) {
            Log.v("getUserData:createTripEvent " + tripSearchParams);
            String photoURI = user.getPhotoURI();
            Area fromArea = tripSearchParams.getFromArea();
            Area toArea = tripSearchParams.getToArea();
            Integer freeSeats = tripSearchParams.getFreeSeats();
            int intValue = freeSeats;
            Date date = tripSearchParams.getDate();
            createRemoteTrip(photoURI, fromArea, toArea, intValue, date);
        }
    }

    public final void createTrip(Area fromArea, Area toArea, int freeSeats, Date time) {
        if (this.currentUser != null) {
            User user = this.currentUser;
            if (user.isPaid()) {
                createRemoteTrip(user.getPhotoURI(), fromArea, toArea, freeSeats, time);
                return;
            }

            // Unpaid users go to the purchase screen; the parameters wait as a sticky event.
            getViewState().openPurchaseFragment();
            // Posted as sticky so that getUserData can pick the parameters up when a User event
            // arrives later, even after a fresh register.
            org.greenrobot.eventbus.EventBus.getDefault().postSticky(new TripSearchParams(fromArea, toArea, freeSeats, time));
        }
    }

    public final void createRemoteTrip(String photoURI, Area fromArea, Area toArea, int freeSeats,
                                       Date time) {
        // Progress is shown on subscribe and hidden in doFinally, which runs after success, error
        // or disposal, so the indicator is cleared on each outcome.
        addSubscription(tripService.createTrip(photoURI, fromArea, toArea, freeSeats, time)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override public void accept(Disposable disposable) {
                        TripsPresenter.this.getViewState().showProgress();
                    }
                })
                .doFinally(new Action() {
                    @Override public void run() {
                        TripsPresenter.this.getViewState().hideProgress();
                    }
                })
                .subscribe(new Consumer<DocumentReference>() {
                           @Override public void accept(DocumentReference documentReference) {
                               TripsView view = TripsPresenter.this.getViewState();
                               String tripId = documentReference.getId();
                               view.showTripCreated(tripId);
                           }
                       }, new Consumer<Throwable>() {
                    // Every failure produces the same toast; the error itself is not shown.
                    @Override public void accept(Throwable ignored) {
                        TripsPresenter.this.getViewState().showToast(R.string.error_create_trip);
                    }
                }
                ));
    }

    public final void loadTrips(TripFilter filter) {
        // Each emitted list goes to showTrips and each error to showError; no progress indicator
        // is shown for this request.
        addSubscription(tripService.getFilteredTrips(filter)
                .subscribe(new Consumer<List<? extends Trip>>() {
                           @Override public void accept(List<? extends Trip> trips) {
                               TripsView view = TripsPresenter.this.getViewState();
                               view.showTrips(trips);
                           }
                       }, new Consumer<Throwable>() {
                           @Override public void accept(Throwable throwable) {
                               TripsView view = TripsPresenter.this.getViewState();
                               view.showError(throwable);
                           }
                       }
                ));
    }
}
