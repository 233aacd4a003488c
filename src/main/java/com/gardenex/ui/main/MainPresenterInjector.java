package com.gardenex.ui.main;

import android.content.Context;

import com.gardenex.service.api.DataService;
import com.gardenex.service.api.TripService;

public final class MainPresenterInjector {
  public static void injectContext(MainPresenter target, Context registryHolder) {
    target.context = registryHolder;
  }

  public static void injectCounterStore(MainPresenter target, TripService counterStore) {
    target.tripService = counterStore;
  }

  public static void injectNavigator(MainPresenter target, DataService navigator) {
    target.chatService = navigator;
  }
}
