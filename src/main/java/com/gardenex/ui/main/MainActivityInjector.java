package com.gardenex.ui.main;

import android.content.SharedPreferences;

import com.gardenex.service.prefs.CounterPreferences;

import f.a.a.e_2;
import f.a.a.f_2;

public final class MainActivityInjector {

    public static void setPreferences(MainActivity controller, SharedPreferences preferences) {
        controller.preferences = preferences;
    }

    public static void setDataStore(MainActivity activity, CounterPreferences service) {
        activity.counterStore = service;
    }

    public static void setTracker(MainActivity activity, f_2 router) {
        activity.router = router;
    }

    public static void setSettings(MainActivity activity, e_2 navigatorHolder) {
        activity.navigatorHolder = navigatorHolder;
    }
}
