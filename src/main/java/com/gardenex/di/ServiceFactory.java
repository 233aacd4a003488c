/*
 * Produces an AuthApi by giving NetworkModule.provideApi the OkHttpClient from its provider, so
 * each get() builds a new Retrofit instance and AuthApi. DaggerAppComponent caches both this
 * factory and the client provider, so one AuthApi serves UserService, DataService and the
 * listTrips TripsPresenter.
 */
package com.gardenex.di;

import com.gardenex.service.api2.AuthApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ServiceFactory implements Factory<AuthApi> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> clientProvider;

  public ServiceFactory(NetworkModule module, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public AuthApi get() {
    return Preconditions.checkNotNull(
        module.provideApi(clientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AuthApi> create(NetworkModule module, Provider<OkHttpClient> clientProvider) {
    return new ServiceFactory(module, clientProvider);
  }
}
