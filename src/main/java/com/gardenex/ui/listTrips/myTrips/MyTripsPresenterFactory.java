package com.gardenex.ui.listTrips.myTrips;

import com.c.a.a.a_2;
import com.c.a.a.b_2;
import com.c.a.f_2;
import com.c.a.i;
import com.gardenex.ui.listTrips.TripsPresenter;

import java.util.ArrayList;
import java.util.List;

public class MyTripsPresenterFactory extends i<MyTripsFragment> {

    @Override
    public List<a_2<MyTripsFragment>> a() {
        List<a_2<MyTripsFragment>> providers = new ArrayList<>();
        providers.add(new ListTripPresenterField());
        return providers;
    }

    public class ListTripPresenterField extends a_2 {
        @Override
        public void a(Object target, f_2 presenter) {
            setPresenter((MyTripsFragment) target, presenter);
        }

        @Override
        public f_2 b(Object target) {
            return createPresenter((MyTripsFragment) target);
        }

        public ListTripPresenterField() {
            super("listTripPresenter", b_2.LOCAL, null, TripsPresenter.class);
        }

        public void setPresenter(MyTripsFragment fragment, f_2 presenter) {
            fragment.presenter = (TripsPresenter) presenter;
        }

        public f_2<?> createPresenter(MyTripsFragment fragment) {
            return new TripsPresenter();
        }
    }
}
