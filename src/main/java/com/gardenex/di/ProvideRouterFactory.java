/*
 * Returns the Router of NavigationModule's Cicerone and throws NullPointerException on null.
 * DaggerAppComponent builds it from the same module as the NavigatorHolder, so commands and
 * navigators meet.
 */
package com.gardenex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.terrakok.cicerone.Router;

public final class ProvideRouterFactory implements Factory<Router> {
  private final NavigationModule module;

  public ProvideRouterFactory(NavigationModule module) {
    this.module = module;
  }

  @Override
  public Router get() {
    return Preconditions.checkNotNull(
        module.getRouter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Router> create(NavigationModule module) {
    return new ProvideRouterFactory(module);
  }
}
