/*
 * Supplies a TripService from ServiceModule.provideTripService, which takes no dependencies and
 * returns a new TripServiceImpl on each call. The DoubleCheck wrapper in DaggerAppComponent keeps
 * one instance that every TripService consumer shares, and a null result raises
 * NullPointerException.
 */
package com.gardenex.di;

import com.gardenex.service.api.TripService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideTripServiceFactory implements Factory<TripService> {
  private final ServiceModule module;

  public ProvideTripServiceFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public TripService get() {
    return Preconditions.checkNotNull(
        module.provideTripService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TripService> create(ServiceModule module) {
    return new ProvideTripServiceFactory(module);
  }
}
