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
    // If provideOkHttpClient returns null, this throws with the message below instead of passing
    // the null on.
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(NetworkModule module) {
    return new ClientFactory(module);
  }
}
