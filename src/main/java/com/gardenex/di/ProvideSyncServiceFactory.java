/*
 * Builds a CounterPreferences from the Context supplied by its provider through
 * AppModule.provideSyncService. It creates a new object on each get() and throws
 * NullPointerException if the module returns null. DaggerAppComponent wraps it in DoubleCheck, and
 * among the injected targets its single instance reaches only MainActivity.
 */
package com.gardenex.di;

import android.content.Context;

import com.gardenex.service.prefs.CounterPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideSyncServiceFactory implements Factory<CounterPreferences> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public ProvideSyncServiceFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CounterPreferences get() {
    return Preconditions.checkNotNull(
        module.provideSyncService(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CounterPreferences> create(
      AppModule module, Provider<Context> contextProvider) {
    return new ProvideSyncServiceFactory(module, contextProvider);
  }
}
