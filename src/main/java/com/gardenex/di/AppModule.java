/*
 * Holds the Context passed at construction and builds preference-backed objects from a Context
 * argument. DaggerAppComponent reads getContext once through a cached provider and passes that
 * result to the other three methods, so all of them share one Context.
 */
package com.gardenex.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.gardenex.service.prefs.AppPreferences;
import com.gardenex.service.prefs.CounterPreferences;

public class AppModule {

    private Context context;

    public AppModule(Context context) {
        this.context = context;
    }

    /**
     * PreferenceManager returns the default SharedPreferences file of the Context's package.
     */
    SharedPreferences providePreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    Context getContext() {
        return context;
    }

    CounterPreferences provideSyncService(Context context) {
        return new CounterPreferences(context);
    }

    AppPreferences provideLocalStorage(Context context) {
        return new AppPreferences(context);
    }
}
