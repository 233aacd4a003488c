/*
 * Supplies a DataService through ServiceModule.provideDataService, which wraps the AuthApi in a
 * com.gardenex.service.auth.UserService. Each get() first asks the AuthApi provider, so in
 * DaggerAppComponent this service shares the cached AuthApi with the auth service. A null from the
 * module becomes a NullPointerException.
 */
package com.gardenex.di;

import com.gardenex.service.api.DataService;
import com.gardenex.service.api2.AuthApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideDataServiceFactory implements Factory<DataService> {
  private final ServiceModule module;

  private final Provider<AuthApi> apiProvider;

  public ProvideDataServiceFactory(ServiceModule module, Provider<AuthApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public DataService get() {
    return Preconditions.checkNotNull(
        module.provideDataService(apiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DataService> create(ServiceModule module, Provider<AuthApi> apiProvider) {
    return new ProvideDataServiceFactory(module, apiProvider);
  }
}
