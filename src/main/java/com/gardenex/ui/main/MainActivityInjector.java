package com.gardenex.ui.main;

import android.content.SharedPreferences;

import com.gardenex.service.prefs.CounterPreferences;

import ru.terrakok.cicerone.NavigatorHolder;
import ru.terrakok.cicerone.Router;

public final class MainActivityInjector {

    public static void setPreferences(MainActivity controller, SharedPreferences preferences) {
        controller.preferences = preferences;
    }

    public static void setDataStore(MainActivity activity, CounterPreferences service) {
        activity.counterStore = service;
    }

    public static void setTracker(MainActivity activity, Router router) {
        activity.router = router;
    }

    public static void setSettings(MainActivity activity, NavigatorHolder navigatorHolder) {
        activity.navigatorHolder = navigatorHolder;
    }
}
