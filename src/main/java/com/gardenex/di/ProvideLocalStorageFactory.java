/*
 * Builds AppPreferences by handing the Context from its provider to AppModule.provideLocalStorage,
 * which makes a new instance on each get(). DaggerAppComponent caches the result, and that single
 * AppPreferences then feeds RemoteLogFactory as well as the presenters and activities injected
 * with it.
 */
package com.gardenex.di;

import android.content.Context;

import com.gardenex.service.prefs.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideLocalStorageFactory implements Factory<AppPreferences> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public ProvideLocalStorageFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppPreferences get() {
    return Preconditions.checkNotNull(
        module.provideLocalStorage(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppPreferences> create(AppModule module, Provider<Context> contextProvider) {
    return new ProvideLocalStorageFactory(module, contextProvider);
  }
}
