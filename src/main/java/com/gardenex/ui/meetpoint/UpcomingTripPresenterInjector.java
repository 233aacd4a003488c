/*
 * Static helpers that each assign one dependency to a package-private field of MeetPointPresenter:
 * the Context to context, the DataService to userRepository, the TripService to tripRepository and
 * the AppPreferences to userPrefs. None of them checks its argument.
 */
package com.gardenex.ui.meetpoint;

import android.content.Context;

import com.gardenex.service.api.DataService;
import com.gardenex.service.api.TripService;
import com.gardenex.service.prefs.AppPreferences;

public final class UpcomingTripPresenterInjector {
    public static void injectContext(MeetPointPresenter presenter, Context instance) {
        presenter.context = instance;
    }

    public static void injectTripService(MeetPointPresenter presenter, DataService instance) {
        presenter.userRepository = instance;
    }

    public static void injectAuthService(MeetPointPresenter presenter, TripService instance) {
        presenter.tripRepository = instance;
    }

    public static void injectTrackingService(MeetPointPresenter presenter, AppPreferences instance) {
        presenter.userPrefs = instance;
    }
}
