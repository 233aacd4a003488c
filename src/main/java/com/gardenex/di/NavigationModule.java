/*
 * Owns one Cicerone and hands out its Router and NavigatorHolder, so commands sent through that
 * Router reach the navigator set on that holder.
 */
package com.gardenex.di;

import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.NavigatorHolder;
import ru.terrakok.cicerone.Router;

public final class NavigationModule {

    /**
     * Created with the module, so each NavigationModule has its own separate navigation pair.
     */
    private final Cicerone<Router> cicerone = Cicerone.create();

    public final Router getRouter() {
        return cicerone.getRouter();
    }

    public final NavigatorHolder getNavigatorHolder() {
        return cicerone.getNavigatorHolder();
    }
}
