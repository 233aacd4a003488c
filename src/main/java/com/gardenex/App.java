package com.gardenex;

import android.app.Application;

import com.gardenex.di.AppComponent;
import com.gardenex.di.AppModule;
import com.gardenex.di.DaggerAppComponent;

import io.github.inflationx.viewpump.ViewPump;

/**
 * The application: builds the dependency graph once and serves it under each name the code calls.
 */
public class App extends Application {

    public static AppComponent component;

    @Override
    public void onCreate() {
        super.onCreate();
        ViewPump.init(ViewPump.builder().build());
        component = DaggerAppComponent.builder().setAppModule(new AppModule(this)).build();
    }

    public static AppComponent getAppComponent() {
        return component;
    }

    public static AppComponent getComponent() {
        return component;
    }

    public static AppComponent component() {
        return component;
    }
}
