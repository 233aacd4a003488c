/** Stand-in for Cicerone's Cicerone: a Router and the NavigatorHolder its commands go to. */
package ru.terrakok.cicerone;

import ru.terrakok.cicerone.Router;

public class Cicerone<T extends Router> {
    private final T router;
    private final NavigatorHolder navigatorHolder;

    private Cicerone(T router, NavigatorHolder navigatorHolder) {
        this.router = router;
        this.navigatorHolder = navigatorHolder;
    }

    /**
     * Only a plain Router is made here, while Cicerone also has create(customRouter) for
     * subclasses.
     */
    public static Cicerone<Router> create() {
        NavigatorHolder holder = new NavigatorHolder();
        return new Cicerone<>(new Router(holder), holder);
    }

    public T getRouter() {
        return router;
    }

    public NavigatorHolder getNavigatorHolder() {
        return navigatorHolder;
    }
}
