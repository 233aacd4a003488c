/*
 * Supplies a UserService by passing the AuthApi from its provider to
 * ServiceModule.provideAuthService, which builds an AuthServiceImpl. get() creates a fresh service
 * on each call and turns a null result into a NullPointerException. DaggerAppComponent wraps it in
 * DoubleCheck and passes in the cached AuthApi provider.
 */
package com.gardenex.di;

import com.gardenex.service.api.UserService;
import com.gardenex.service.api2.AuthApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideAuthServiceFactory implements Factory<UserService> {
  private final ServiceModule module;

  private final Provider<AuthApi> apiProvider;

  public ProvideAuthServiceFactory(ServiceModule module, Provider<AuthApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public UserService get() {
    return Preconditions.checkNotNull(
        module.provideAuthService(apiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserService> create(ServiceModule module, Provider<AuthApi> apiProvider) {
    return new ProvideAuthServiceFactory(module, apiProvider);
  }
}
