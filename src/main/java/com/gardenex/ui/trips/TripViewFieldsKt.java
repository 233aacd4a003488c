/*
 * Static setter that writes a Cicerone Router into a TripSearchFragment's router field.
 */
package com.gardenex.ui.trips;

import ru.terrakok.cicerone.Router;

public final class TripViewFieldsKt {

    public static final void setRouter(TripSearchFragment $receiver, Router router) {
        $receiver.router = router;
    }
}
