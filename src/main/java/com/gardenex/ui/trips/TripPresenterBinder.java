package com.gardenex.ui.trips;

import com.c.a.f_2;
import com.c.a.i;
import com.c.a.a.a_2;
import com.c.a.a.b_2;

import java.util.ArrayList;
import java.util.List;

public class TripPresenterBinder extends i<TripSearchFragment> {

    @Override
    public List<a_2<TripSearchFragment>> a() {
        List<a_2<TripSearchFragment>> binders = new ArrayList<>();
        binders.add(new PresenterFieldBinder());
        return binders;
    }

    public class PresenterFieldBinder extends a_2<TripSearchFragment> {
        public PresenterFieldBinder() {
            // "presenter" names the field that a() below assigns, and TripsPresenter.class is the
            // type it takes.
            super("presenter", b_2.LOCAL, null, TripsPresenter.class);
        }

        @Override
        public void a(TripSearchFragment target, f_2 presenter) {
            // The cast holds for instances from b(), which always returns a TripsPresenter.
            target.presenter = (TripsPresenter) presenter;
        }

        @Override
        public f_2<?> b(TripSearchFragment delegate) {
            // A new TripsPresenter is built on every call.
            return new TripsPresenter();
        }
    }
}
