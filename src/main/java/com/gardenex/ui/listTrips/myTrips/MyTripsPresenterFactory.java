package com.gardenex.ui.listTrips.myTrips;

import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.gardenex.ui.listTrips.TripsPresenter;

import java.util.ArrayList;
import java.util.List;

public class MyTripsPresenterFactory extends PresenterBinder<MyTripsFragment> {

    @Override
    public List<PresenterField<MyTripsFragment>> getPresenterFields() {
        List<PresenterField<MyTripsFragment>> providers = new ArrayList<>();
        providers.add(new ListTripPresenterField());
        return providers;
    }

    public class ListTripPresenterField extends PresenterField {
        @Override
        public void bind(Object target, MvpPresenter presenter) {
            setPresenter((MyTripsFragment) target, presenter);
        }

        @Override
        public MvpPresenter providePresenter(Object target) {
            return createPresenter((MyTripsFragment) target);
        }

        public ListTripPresenterField() {
            super("listTripPresenter", PresenterType.LOCAL, null, TripsPresenter.class);
        }

        public void setPresenter(MyTripsFragment fragment, MvpPresenter presenter) {
            fragment.presenter = (TripsPresenter) presenter;
        }

        public MvpPresenter<?> createPresenter(MyTripsFragment fragment) {
            return new TripsPresenter();
        }
    }
}
