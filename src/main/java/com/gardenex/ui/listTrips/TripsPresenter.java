/*
 * Loads trips through the injected repository using the current filter and pushes them to the view
 * state, with show and hide progress calls around the request. It also turns trip lists into
 * adapter rows, either day-header sections or pending and finished sections, picking a row type
 * for each trip. setFilter has to run before loadTrips or the grouping methods are used, because
 * getFilter only returns the stored value.
 */
package com.gardenex.ui.listTrips;

import android.content.Context;
import android.content.SharedPreferences;

import com.mikepenz.fastadapter.IItem;
import com.gardenex.App;
import com.gardenex.R;
import com.gardenex.model.data.trip.Trip;
import com.gardenex.ui.adapter.cards.HeaderItem;
import com.gardenex.ui.adapter.cards.HeaderMiddleItem;
import com.gardenex.trips.list.available.AvailableTripItem;
import com.gardenex.trips.list.available.UserTripItem;
import com.gardenex.trips.list.mine.MyTripItem;
import com.gardenex.trips.list.mine.MyTripWithSeatsItem;
import com.gardenex.service.api.TripService;
import com.gardenex.service.auth.AuthenticatedService;
import com.gardenex.service.auth.TripFilter;
import com.gardenex.service.api2.AuthApi;
import com.gardenex.ui.common.subscription.SubscriptionPresenter;
import com.gardenex.utils.Log;
import com.gardenex.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TripsPresenter extends SubscriptionPresenter<TripsView> {

    /**
     * Package-private so that TripsInjector can assign it. The constructor's component injection
     * fills this field together with preferences and tripRepository.
     */
    AuthApi tripService;

    SharedPreferences preferences;

    TripService tripRepository;

    private TripFilter filter;

    public TripsPresenter() {
        App.getComponent().inject(this);
    }
    
    public void loadTrips() {
        Log.v("default: "+TripFilter.DEFAULT_FILTER);
        Log.v("filter: "+getFilter());
        // doOnSubscribe shows progress when the request starts, and doFinally hides it on
        // completion, error or disposal. The resulting disposable is handed to addSubscription.
        addSubscription(tripRepository.getFilteredTrips(getFilter())
                .doOnSubscribe(disposable -> getViewState().showProgress())
                .doFinally(() -> getViewState().hideProgress())
                .subscribe((List<Trip> trips) -> getViewState().showTrips(trips))
        );
    }

    public void setFilter(TripFilter filter) {
        this.filter = filter;
    }

    public boolean isDefaultFilter() {
        return TripFilter.DEFAULT_FILTER.equals(getFilter());
    }

    public TripFilter getFilter() {
        return (TripFilter) filter;
    }

    /**
     * Walks the list once and starts a new header whenever a trip's formatted day differs from the
     * current header's day. Only consecutive runs are grouped: for days Mon, Mon, Tue the result
     * is header Mon, two trips, header Tue, one trip.
     */
    public List<IItem> groupByDay(Context context, List<Trip> data) {
        if (data.size() == 0)
            return Collections.emptyList();

        List<IItem> elements = new ArrayList();
        int pos = 0;
        do {
            String firstDay = TimeUtils.formatDay(context, data.get(pos).getStartTime().toDate());
            HeaderItem headerItem = new HeaderItem().withHeader(firstDay);
            elements.add(headerItem);
            // The inner loop always adds at least the trip at pos, because the header was just
            // made from that trip's day. That means the outer loop moves forward on every pass.
            for (; pos != data.size(); pos++) {
                Trip trip = data.get(pos);
                String itemDay = TimeUtils.formatDay(context, trip.getStartTime().toDate());
                if (!itemDay.equals(firstDay))
                    break;
                // A trip whose user ids include the current user's id becomes a UserTripItem; any
                // other trip becomes an AvailableTripItem.
                if (trip.getUserIds().contains(getUserId()))
                    elements.add(new UserTripItem(trip, getUserId()));
                else
                    elements.add(new AvailableTripItem(trip));
            }
        } while (pos != data.size());
        elements.size();
        return elements;
    }

    public List<IItem> splitPendingAndFinished(Context context, List<Trip> data) {
        if (data.size() == 0)
            return Collections.emptyList();

        // The clock is read once, so every trip is compared with the same instant. A trip that
        // starts strictly before it counts as finished; one that starts at that instant or later
        // counts as pending.
        long currentTimeInMillis = System.currentTimeMillis();
        List<IItem> elements = new ArrayList();
        List<IItem> pendingTrips = new ArrayList();
        List<IItem> finishedTrips = new ArrayList();

        HeaderMiddleItem pendingTitle = new HeaderMiddleItem()
                .withHeader(context.getString(R.string.text_title_pending));
        HeaderMiddleItem finishedTitle = new HeaderMiddleItem()
                .withHeader(context.getString(R.string.text_title_finished));
        pendingTrips.add(pendingTitle);
        finishedTrips.add(finishedTitle);

        for (Trip trip : data) {
            if (trip.getStartTime().toDate().getTime() < currentTimeInMillis)
                finishedTrips.add(new MyTripItem(trip));
            else
                pendingTrips.add(new MyTripWithSeatsItem(trip));
        }
        // drop sections that only contain their header
        if (pendingTrips.size() == 1) pendingTrips.clear();
        if (finishedTrips.size() == 1) finishedTrips.clear();
        // The pending section comes first. With two future trips and one past trip the result is
        // pending header, two rows, finished header, one row.
        elements.addAll(pendingTrips);
        elements.addAll(finishedTrips);
        return elements;
    }

    public String getUserId() {
        // Reads the uid of the current user from tripRepository, viewed as an
        // AuthenticatedService.
        return((AuthenticatedService) tripRepository).getCurrentUser().getUid();
    }
}
