/*
 * Adapts NetworkModule.provideOkHttpClient to Dagger's Factory. get() builds a new client on each
 * call and throws NullPointerException with the given message on null. DaggerAppComponent wraps it
 * in DoubleCheck, so only one client is kept.
 */
package com.gardenex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class ClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  public ClientFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(NetworkModule module) {
    return new ClientFactory(module);
  }
}
