package com.gardenex.ui.trips;

import f.a.a.f_2;

public final class TripViewFieldsKt {

    /**
     * Assigns the router field directly, with no null check.
     */
    public static final void setRouter(TripSearchFragment $receiver, f_2 router) {
        $receiver.router = router;
    }
}
