package com.gardenex.di;

import com.gardenex.service.api2.AuthApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Dagger factory that builds AuthApi through NetworkModule, drawing the client from the given
 * provider.
 */
public final class ServiceFactory implements Factory<AuthApi> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> clientProvider;

  public ServiceFactory(NetworkModule module, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override 
  public AuthApi get() {
    // Asks the provider for a client on every call. A null API from the module throws here and is
    // never injected.
    return Preconditions.checkNotNull(
        module.provideApi(clientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AuthApi> create(NetworkModule module, Provider<OkHttpClient> clientProvider) {
    return new ServiceFactory(module, clientProvider);
  }
}
