package com.gardenex.di;

import com.gardenex.service.prefs.AppPreferences;
import com.gardenex.utils.RemoteLog;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RemoteLogFactory implements Factory<RemoteLog> {
  private final NetworkModule module;

  private final Provider<AppPreferences> serviceProvider;

  public RemoteLogFactory(NetworkModule module, Provider<AppPreferences> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override 
  public RemoteLog get() {
    // Asks the provider for the preferences on every call and hands them to the module. A null
    // RemoteLog throws here.
    return Preconditions.checkNotNull(
        module.provideRemoteLog(serviceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RemoteLog> create(NetworkModule module, Provider<AppPreferences> serviceProvider) {
    return new RemoteLogFactory(module, serviceProvider);
  }
}
