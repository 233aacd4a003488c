/*
 * Finds, for a view class or a presenter class, the helper Moxy needs to connect them: a presenter
 * binder for a view, and a view-state provider for a presenter. A static initializer fills two
 * maps from short names relative to com.gardenex before any lookup can run. Each lookup matches
 * the exact runtime class name and builds a new instance by reflection on every call. An
 * unregistered class gets null. Both maps are written only during class initialization and are
 * only read afterwards.
 */
package com.gardenex;

import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.ViewStateProvider;

import java.util.HashMap;
import java.util.Map;

/**
 * The MVP registry that Moxy's annotation processor would have generated: the binder of each view
 * class and the view-state provider of each presenter class. Classes are named, and loaded when
 * first asked for.
 */
public final class MoxyReflector {
    /**
     * Keys and values are full class names. Each value class needs a no-argument constructor,
     * because create asks for getDeclaredConstructor() with no parameter types.
     */
    private static final Map<String, String> BINDERS = new HashMap<>();
    /**
     * Same shape as BINDERS, but keyed by presenter class name.
     */
    private static final Map<String, String> VIEW_STATES = new HashMap<>();

    static {
        // Registering the same view twice would keep only the later entry, because HashMap.put
        // replaces the earlier value.
        binder("ui.auth.AuthActivity", "ui.auth.AuthActivityBinder");
        binder("ui.reg.RegActivity", "ui.reg.RegPresenterProvider");
        binder("ui.reg.RegV2Activity", "ui.reg.RegPresenterBinder");
        binder("ui.reg.confirmphone.ConfirmPhoneFragment", "ui.reg.confirmphone.ConfirmPhoneFragmentProvider");
        binder("ui.reg.confirmphone.ConfirmRegistrationFragment", "ui.reg.confirmphone.ConfirmPhoneLegacyProvider");
        binder("ui.createtrip.SimilarTripsFragment", "ui.createtrip.SimilarTripPresenterProvider");
        binder("ui.trips.TripSearchFragment", "ui.trips.TripPresenterBinder");
        binder("ui.profile.user.ProfileFragment", "ui.profile.user.ProfilePresenterBinder");
        binder("ui.profile.ProfileFragment", "ui.profile.ProfilePresenterInjector");
        binder("ui.common.payment.PaymentFragment", "ui.common.payment.PaymentFragmentMvpBinder");
        binder("ui.trip.TripDetailFragment", "ui.trip.TripDetailPresenterProvider");
        binder("ui.chat.ChatFragment", "ui.chat.ChatPresenterFactory");
        binder("ui.meetpoint.UpcomingTripFragment", "ui.meetpoint.UpcomingTripPresenterBinder");
        binder("ui.support.SupportChatFragment", "ui.support.SupportChatPresenterProvider");
        binder("ui.main.MainActivity", "ui.main.MainPresenterBinding");
        binder("ui.main.areas.MainFragment", "ui.main.areas.MainPresenterInjector");
        binder("ui.selectArea.map.MapFragment", "ui.selectArea.map.MapFragmentInjector");
        binder("ui.restore.mvp.RestoreFragment", "ui.restore.mvp.RestoreFragmentStateProvider");
        binder("ui.listTrips.fragment.TripsFragment", "ui.listTrips.fragment.TripsFragmentProvider");
        binder("ui.listTrips.myTrips.MyTripsFragment", "ui.listTrips.myTrips.MyTripsPresenterFactory");

        // Each value here must be castable to ViewStateProvider, or getViewStateProvider throws
        // ClassCastException when that presenter is looked up.
        viewState("ui.auth.AuthPresenter", "ui.auth.AuthViewStateProvider");
        viewState("ui.reg.RegPresenter", "ui.reg.RegViewStateFactory");
        viewState("ui.reg.confirmphone.ConfirmPhonePresenter", "ui.reg.confirmphone.ConfirmPhoneModule");
        viewState("ui.createtrip.CreateTripPresenter", "ui.createtrip.CreateTripViewStateFactory");
        viewState("ui.trips.TripsPresenter", "ui.trips.TripsPresenterProvider");
        viewState("ui.profile.user.ProfilePresenter", "ui.profile.user.ProfileViewStateProvider");
        viewState("ui.profile.ProfilePresenter", "ui.profile.ProfileBindingFactory");
        viewState("ui.common.payment.PaymentPresenter", "ui.common.payment.PaymentPresenterProvider");
        viewState("ui.trip.TripDetailPresenter", "ui.trip.TripDetailViewFactory");
        viewState("ui.chat.ChatPresenter", "ui.chat.ChatViewStateFactory");
        viewState("ui.meetpoint.MeetPointPresenter", "ui.meetpoint.UpcomingTripViewStateBinder");
        viewState("ui.support.SupportChatPresenter", "ui.support.SupportChatViewStateFactory");
        viewState("ui.main.MainPresenter", "ui.main.MainActivityPresenterFactory");
        viewState("ui.main.areas.AreasPresenter", "ui.main.areas.MainViewStateProvider");
        viewState("ui.selectArea.map.MapPresenter", "ui.selectArea.map.MapPresenterProvider");
        viewState("ui.restore.mvp.RestorePresenter", "ui.restore.mvp.RestoreViewStateProvider");
        viewState("ui.listTrips.TripsPresenter", "ui.listTrips.TripsPresenterFactory");
    }

    /**
     * Adds the package prefix to both names. For example, "ui.chat.ChatFragment" is stored as
     * "com.gardenex.ui.chat.ChatFragment".
     */
    private static void binder(String view, String binder) {
        BINDERS.put("com.gardenex." + view, "com.gardenex." + binder);
    }

    /**
     * Same prefixing as binder, for presenter keys and provider values.
     */
    private static void viewState(String presenter, String provider) {
        VIEW_STATES.put("com.gardenex." + presenter, "com.gardenex." + provider);
    }

    /** A new binder for exactly this view class, or null if it has none. */
    public static PresenterBinder<?> getPresenterBinder(Class<?> view) {
        // getName returns the exact binary name, so a subclass of a registered view finds no entry
        // and null is returned. A null class throws NullPointerException here.
        return (PresenterBinder<?>) create(BINDERS.get(view.getName()));
    }

    /** A new view-state provider for exactly this presenter class, or null if it has none. */
    public static ViewStateProvider getViewStateProvider(Class<?> presenter) {
        // Matches the presenter's exact class name as well, so a presenter subclass gets null.
        return (ViewStateProvider) create(VIEW_STATES.get(presenter.getName()));
    }

    /**
     * A missing name is not an error and yields null. A name that is registered but cannot be
     * loaded or instantiated is treated as an error.
     */
    private static Object create(String name) {
        if (name == null) {
            return null;
        }
        try {
            // The one-argument Class.forName loads through this class's own loader and initializes
            // the class. A new instance is made on every call and none is kept.
            return Class.forName(name).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            // ClassNotFoundException, NoSuchMethodException, instantiation and access failures,
            // and an exception thrown inside the constructor all end up here. The message carries
            // the full class name.
            throw new IllegalStateException("MVP registry: " + name, e);
        }
    }
}
