package com.gardenex.ui.listTrips;

import com.c.a.l;

public class TripsPresenterFactory extends l {

    @Override
    public com.c.a.b.a_2<? extends com.c.a.h> a() {
        // Each call returns a new proxy rather than a shared one.
        return new TripsViewProxy();
    }
}
