/*
 * Submits a new trip through TripService when the current user is paid; otherwise it opens the
 * purchase screen and parks the trip's parameters on EventBus as a sticky TripSearchParams. User
 * events reach the presenter only after register has been called. Because the subscription is
 * sticky, the last posted User is delivered as soon as it registers. Each User event is stored,
 * the parked parameters are taken off the bus, and the trip is submitted if that user is paid.
 * submitTrip shows progress while the request runs, hides it when the request ends either way, and
 * reports the created document's id or an error toast to the view.
 */
package com.gardenex.ui.createtrip;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.gardenex.App;
import com.gardenex.R;
import com.gardenex.model.data.area.Area;
import com.gardenex.model.user.User;
import com.gardenex.model.event.TripSearchParams;
import com.gardenex.service.api.TripService;
import com.gardenex.ui.common.subscription.SubscriptionPresenter;
import com.gardenex.utils.Log;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public final class CreateTripPresenter extends SubscriptionPresenter<CreateTripView> {
    /**
     * Public so CreateTripPresenterInjector can assign it from outside the class; submitTrip reads
     * it on every call.
     */
    public TripService tripService;
    private FirebaseUser currentUser;
    /**
     * Latest User delivered by the bus; stays null until the first event, and createTrip does
     * nothing while it is null.
     */
    private User user;

    public final void register() {
        EventBus.getDefault().register(this);
    }

    public final void unregister() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true)
    public final void getUserData(User user) {
        this.user = user;
        // The parked parameters are removed before the paid check, so the first User event after
        // parking consumes them whether or not that user is paid.
        TripSearchParams createTripEvent = EventBus.getDefault().removeStickyEvent(TripSearchParams.class);
        if (user.isPaid() && createTripEvent != null && createTripEvent.isNotNull()) {
            Log.v("getUserData:createTripEvent " + createTripEvent);
            String photoURI = user.getPhotoURI();
            Area    fromArea = createTripEvent.getFromArea();
            Area area = createTripEvent.getToArea();
            Integer freeSeats = createTripEvent.getFreeSeats();
            final Date date = createTripEvent.getDate();
            submitTrip(photoURI, fromArea, area, freeSeats, date);
        }
    }

    public CreateTripPresenter() {
        App.getComponent().inject(this);
        currentUser = FirebaseAuth.getInstance().getCurrentUser();
    }

    public final void createTrip(Area fromArea, final Area toArea, int freeSeats, final Date time) {
        if (user != null) {
            User user = this.user;
            if (user.isPaid()) {
                user = this.user;
                submitTrip(user.getPhotoURI(), fromArea, toArea, freeSeats, time);
            } else {
                // The purchase screen opens first and the parameters are parked as sticky, so a
                // later paid User event submits the same trip through getUserData; a trip from A
                // to B with 3 seats at time T is resubmitted unchanged.
                getViewState().openPurchaseFragment();
                EventBus.getDefault().postSticky(new TripSearchParams(fromArea, toArea, freeSeats, time));
            }
        }
    }

    public final void submitTrip(String photoURI, Area fromArea, Area toArea, int freeSeats, Date time) {
        TripService service = this.tripService;
        io.reactivex.disposables.Disposable subscription = service.createTrip(photoURI, fromArea, toArea, freeSeats, time)
            .doOnSubscribe(new io.reactivex.functions.Consumer() {
                @Override
                public void accept(Object disposable) {
                    getViewState().showProgress();
                }
            }).doFinally(new io.reactivex.functions.Action() {
                @Override
                public final void run() {
                    getViewState().hideProgress();
                }
            }).subscribe(new io.reactivex.functions.Consumer() {
                @Override
                public void accept(Object result) {
                    // The emitted value is taken as a Firestore DocumentReference, and only its id
                    // is passed to the view.
                    com.google.firebase.firestore.DocumentReference documentReference = (com.google.firebase.firestore.DocumentReference) result;
                    CreateTripView view = getViewState();
                    String id = documentReference.getId();
                    view.onTripCreated(id);
                }
            }, new io.reactivex.functions.Consumer() {
                @Override
                public void accept(Object error) {
                    getViewState().showToast(R.string.error_create_trip);
                }
            });
        addSubscription(subscription);
    }
}
