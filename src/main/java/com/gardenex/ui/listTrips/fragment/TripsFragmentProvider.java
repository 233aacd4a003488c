package com.gardenex.ui.listTrips.fragment;

import com.c.a.a.a_2;
import com.c.a.a.b_2;
import com.c.a.f_2;
import com.c.a.i;
import com.gardenex.ui.listTrips.TripsPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the single presenter binding for TripsFragment.
 */
public class TripsFragmentProvider extends i<TripsFragment> {

    @Override
    public List<a_2<TripsFragment>> a() {
        List<a_2<TripsFragment>> list = new ArrayList<>();

        list.add(new TripsPresenterBinding());

        return list;
    }

    public class TripsPresenterBinding extends a_2 {

        @Override
        public void a(Object delegate, f_2 presenter) {
            bind((TripsFragment) delegate, presenter);
        }

        @Override
        public f_2 b(Object delegate) {
            return createPresenter((TripsFragment) delegate);
        }

        public TripsPresenterBinding() {
            // The tag "listTripPresenter" and TripsPresenter.class identify this binding.
            super("listTripPresenter", b_2.LOCAL, null, TripsPresenter.class);
        }

        public void bind(TripsFragment delegate, f_2 presenter) {
            // Writes the package-private presenter field; the cast requires a TripsPresenter.
            delegate.presenter = (TripsPresenter) presenter;
        }

        public f_2<?> createPresenter(TripsFragment delegate) {
            // The new presenter injects its own dependencies in its constructor.
            return new TripsPresenter();
        }
    }
}
