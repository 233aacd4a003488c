/*
 * Defines the app's navigation destinations as Cicerone screen objects. Each nested class takes
 * the arguments its destination needs in its constructor and keeps them in private final fields.
 * When the screen is resolved, it turns them into either a fragment through getFragment or an
 * activity intent through getActivityIntent. Each class overrides only one of the two. The target
 * fragment or activity is created only at that point, so a screen object can be built early and
 * handed to the router.
 */
package com.gardenex;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.gardenex.model.data.trip.Trip;
import com.gardenex.service.auth.TripFilter;
import com.gardenex.ui.auth.AuthActivity;
import com.gardenex.ui.trips.TripSearchFragment;
import com.gardenex.ui.createtrip.SimilarTripsFragment;
import com.gardenex.ui.listTrips.ImageActivity;
import com.gardenex.ui.listTrips.myTrips.MyTripsFragment;
import com.gardenex.ui.listTrips.fragment.TripsFragment;
import com.gardenex.ui.main.areas.MainFragment;
import com.gardenex.ui.meetpoint.UpcomingTripFragment;
import com.gardenex.ui.profile.ProfileFragment;
import com.gardenex.ui.purchase.PurchaseFragment2;
import com.gardenex.ui.purchase.PurchaseFragment;
import com.gardenex.ui.support.SupportChatFragment;
import com.gardenex.ui.trip.TripDetailFragment;
import com.gardenex.ui.chat.ChatFragment;

import ru.terrakok.cicerone.android.support.SupportAppScreen;

import java.util.List;

/**
 * Helps to open different screens, hide implementation and data.
 */

public final class Screens {


    /**
     * Resolves to a new SupportChatFragment on every call, with no arguments.
     */
    public final static class PlainScreen extends SupportAppScreen {

        @Override
        public Fragment getFragment() {
            return new SupportChatFragment();
        }
    }

    /// Auth Screen
    public final static class AuthScreen extends SupportAppScreen {
        /**
         * Opens AuthActivity as an activity rather than a fragment, and the intent carries no
         * extras.
         */
        @Override
        public Intent getActivityIntent(Context context) {
            return new Intent(context, AuthActivity.class);
        }
    }

    /// App Intro Screen
    public final static class AppIntroScreen extends SupportAppScreen {
        @Override
        public Intent getActivityIntent(Context context) {
            Intent intent = new Intent(context, com.gardenex.ui.intro.AppIntroActivity.class);
            // The extra key "dont_save" is a literal string, so any code that reads it must use
            // exactly this spelling.
            intent.putExtra("dont_save", true);
            return intent;
        }
    }

    /// Image screen
    public final static class ImageScreen extends SupportAppScreen {
        /**
         * Passed to ImageActivity under the "url" extra. If the constructor received null, the
         * extra holds null.
         */
        private final String imageUrl;

        @Override
        public Intent getActivityIntent(Context context) {

            Intent intent = new Intent(context, ImageActivity.class);
            intent.putExtra("url", imageUrl);
            return intent;

        }

        public ImageScreen(String imagePlace) {
            this.imageUrl = imagePlace;
        }
    }

    /// Main screen
    public final static class MainScreen extends SupportAppScreen {
        /**
         * getFragment delegates to createFragment, which returns the concrete MainFragment type so
         * callers that need it don't have to cast. Each call builds a new instance.
         */
        @Override
        public Fragment getFragment() {
            return createFragment();
        }

        public MainFragment createFragment() {
            return new MainFragment();
        }
    }

    /// Home screen
    public final static class HomeScreen extends SupportAppScreen {
        private final TripFilter filter;

        @Override
        public Fragment getFragment() {
            // A null filter, as set by the no-argument constructor, selects the factory's
            // default-filter instance. Any other filter is passed through unchanged.
            return filter == null ? TripSearchFragment.Factory.newInstanceWithDefaultFilter() :
                    TripSearchFragment.Factory.newInstance(filter);
        }

        public HomeScreen(TripFilter filter) {
            this.filter = filter;
        }

        public HomeScreen() {
            this(null);
        }
    }

    /// Filtered List
    public final static class FilteredListScreen extends SupportAppScreen {
        private final List<Trip> trips;
        private final TripFilter filter;

        @Override
        public Fragment getFragment() {
            return SimilarTripsFragment.Factory.newInstance(trips, filter);
        }

        public FilteredListScreen(List<? extends Trip> list, TripFilter filter) {
            super();
            // The cast keeps the caller's list object rather than copying it. That same list,
            // together with the filter, reaches SimilarTripsFragment.Factory.newInstance when the
            // screen resolves.
            this.trips = (List<Trip>) list;
            this.filter = filter;
        }
    }

    /// Product screen
    public final static class ProductScreen extends SupportAppScreen {
        /**
         * The no-argument constructor leaves this null, and getFragment still passes that null to
         * setProductId.
         */
        private final String productId;

        @Override
        public Fragment getFragment() {
            PurchaseFragment2 fragment = PurchaseFragment2.Factory.newInstance();
            // The product id is set on the fragment after the factory has created it, instead of
            // being passed to the factory.
            fragment.setProductId(productId);
            return fragment;
        }

        public ProductScreen(String productId) {
            this.productId = productId;
        }

        public ProductScreen() {
            this(null);
        }
    }

    /// Purchase screen
    public final static class BeforePurchaseScreen extends SupportAppScreen {
        private final String product;

        @Override
        public Fragment getFragment() {
            // The product string goes to PurchaseFragment.newInstance unchanged.
            PurchaseFragment fragment = PurchaseFragment.newInstance(product);
            return fragment;
        }

        public BeforePurchaseScreen(String product) {
            super();
            this.product = product;
        }
    }

    /// Chat screen
    public final static class ChatScreen extends SupportAppScreen {
        private final String tripId;

        @Override
        public Fragment getFragment() {
            // A fresh ChatFragment is built for the stored trip id each time the screen resolves.
            ChatFragment fragment = ChatFragment.newInstance(tripId);
            return fragment;
        }

        public ChatScreen(String tripId) {
            super();
            this.tripId = tripId;
        }
    }

    /// Detail Screen
    public final static class TripDetailScreen extends SupportAppScreen {
        private final String tripId;

        @Override
        public Fragment getFragment() {
            TripDetailFragment fragment = TripDetailFragment.newInstance(tripId);
            return fragment;
        }

        public TripDetailScreen(String tripId) {
            super();
            this.tripId = tripId;
        }
    }

    /// Trips Screen
    public final static class TripsScreen extends SupportAppScreen {
        private final TripFilter filter;

        @Override
        public Fragment getFragment() {

            // A null filter, as from the no-argument constructor, picks the no-argument factory
            // method instead of passing null on.
            if(filter != null) {
                TripsFragment fragment = TripsFragment.newInstance(filter);
                return fragment;
            }

            TripsFragment fragment = TripsFragment.newInstance();
            return fragment;
        }

        public TripsScreen(TripFilter filter) {
            this.filter = filter;
        }

        public TripsScreen() {
            this(null);
        }
    }

    /// MyTrip Screen
    public final static class MyTripScreen extends SupportAppScreen {

        @Override
        public Fragment getFragment() {

            MyTripsFragment fragment = MyTripsFragment.newInstance();
            return fragment;
        }
    }

    /// UpcomingTrip Screen
    public final static class UpcomingTripScreen extends SupportAppScreen {
        private final String tripId;
        /**
         * The listener object is handed to the fragment factory together with the trip id. The
         * screen holds the reference until it is resolved.
         */
        private final UpcomingTripFragment.UpcomingTripFragmentListener upcomingTripListener;

        @Override
        public Fragment getFragment() {
            UpcomingTripFragment fragment = UpcomingTripFragment.newInstance(tripId, upcomingTripListener);
            return fragment;
        }


        public UpcomingTripScreen(String tripId, UpcomingTripFragment.UpcomingTripFragmentListener upcomingTripListener) {
            super();
            this.tripId = tripId;
            this.upcomingTripListener = upcomingTripListener;
        }
    }

    /// Profile Screen
    public final static class ProfileScreen extends SupportAppScreen {
        @Override
        public Fragment getFragment() {

            ProfileFragment fragment = ProfileFragment.newInstance();
            return fragment;
        }
    }

    /// Profile user Screen
    public final static class ProfileUserScreen extends SupportAppScreen {
        private final String uid;

        @Override
        public Fragment getFragment() {

            // Fully qualified because the imported ProfileFragment is
            // com.gardenex.ui.profile.ProfileFragment, which ProfileScreen uses. This one, from
            // the user subpackage, is built for the given uid.
            com.gardenex.ui.profile.user.ProfileFragment fragment = com.gardenex.ui.profile.user.ProfileFragment.newInstance(uid);
            return fragment;
        }

        public ProfileUserScreen(String uid) {
            super();
            this.uid = uid;
        }
    }

}
