package com.gardenex.ui.trip;

import com.c.a.b.a_2;
import com.c.a.h;
import com.c.a.l;

/**
 * Each call to a() creates a fresh dispatcher.
 */
public class TripDetailViewFactory extends l {
    @Override
    public a_2<? extends h> a() {
        return new TripDetailViewDispatcher();
    }
}
