package com.gardenex.ui.createtrip;

import com.c.a.l;

/**
 * Returns a new CreateTripViewState on every call to a().
 */
public class CreateTripViewStateFactory extends l {

    @Override
    public com.c.a.b.a_2<? extends com.c.a.h> a() {
        return new CreateTripViewState();
    }
}
