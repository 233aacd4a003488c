/*
 * Moxy binder for TripsFragment. It lists one presenter field, creates a new TripsPresenter for it
 * and writes the result into the fragment's package-private presenter field.
 */
package com.gardenex.ui.listTrips.fragment;

import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.gardenex.ui.listTrips.TripsPresenter;

import java.util.ArrayList;
import java.util.List;

public class TripsFragmentProvider extends PresenterBinder<TripsFragment> {

    @Override
    public List<PresenterField<TripsFragment>> getPresenterFields() {
        List<PresenterField<TripsFragment>> list = new ArrayList<>();

        list.add(new TripsPresenterBinding());

        return list;
    }

    public class TripsPresenterBinding extends PresenterField {

        @Override
        public void bind(Object delegate, MvpPresenter presenter) {
            // The untyped overloads cast the delegate to TripsFragment and pass it to the typed
            // methods below.
            bind((TripsFragment) delegate, presenter);
        }

        @Override
        public MvpPresenter providePresenter(Object delegate) {
            return createPresenter((TripsFragment) delegate);
        }

        public TripsPresenterBinding() {
            // Registered under the tag listTripPresenter as a local presenter of class
            // TripsPresenter.
            super("listTripPresenter", PresenterType.LOCAL, null, TripsPresenter.class);
        }

        public void bind(TripsFragment delegate, MvpPresenter presenter) {
            delegate.presenter = (TripsPresenter) presenter;
        }

        public MvpPresenter<?> createPresenter(TripsFragment delegate) {
            // Each call builds a new presenter, and its constructor performs its own dependency
            // injection.
            return new TripsPresenter();
        }
    }
}
