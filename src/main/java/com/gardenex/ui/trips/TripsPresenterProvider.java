package com.gardenex.ui.trips;

import com.c.a.h;
import com.c.a.l;
import com.c.a.b.a_2;

/**
 * Supplies the view state used by {@link TripsPresenter}.
 */
public class TripsPresenterProvider extends l {
    /**
     * Returns a new TripsViewImpl on every call.
     */
    @Override
    public a_2<? extends h> a() {
        return new TripsViewImpl();
    }
}
