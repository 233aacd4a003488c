/*
 * Returns the NavigatorHolder of NavigationModule's Cicerone and throws NullPointerException on
 * null. It pairs with the Router from ProvideRouterFactory when both are created from the same
 * module, as DaggerAppComponent does.
 */
package com.gardenex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.terrakok.cicerone.NavigatorHolder;

public final class ProvideNavigatorHolderFactory implements Factory<NavigatorHolder> {
  private final NavigationModule module;

  public ProvideNavigatorHolderFactory(NavigationModule module) {
    this.module = module;
  }

  @Override
  public NavigatorHolder get() {
    return Preconditions.checkNotNull(
        module.getNavigatorHolder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NavigatorHolder> create(NavigationModule module) {
    return new ProvideNavigatorHolderFactory(module);
  }
}
