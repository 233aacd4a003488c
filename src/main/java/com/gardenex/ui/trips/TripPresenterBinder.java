/*
 * Tells the Moxy MVP library how to supply a TripSearchFragment's presenter. getPresenterFields
 * returns a single field entry, and that entry builds a new TripsPresenter and writes it into the
 * fragment's presenter field.
 */
package com.gardenex.ui.trips;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class TripPresenterBinder extends PresenterBinder<TripSearchFragment> {

    @Override
    public List<PresenterField<TripSearchFragment>> getPresenterFields() {
        List<PresenterField<TripSearchFragment>> binders = new ArrayList<>();
        binders.add(new PresenterFieldBinder());
        return binders;
    }

    public class PresenterFieldBinder extends PresenterField<TripSearchFragment> {
        public PresenterFieldBinder() {
            // The arguments are the field's tag, a LOCAL presenter type, no presenter id, and the
            // presenter class.
            super("presenter", PresenterType.LOCAL, null, TripsPresenter.class);
        }

        @Override
        public void bind(TripSearchFragment target, MvpPresenter presenter) {
            target.presenter = (TripsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(TripSearchFragment delegate) {
            return new TripsPresenter();
        }
    }
}
