package com.gardenex.ui.main;

import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.MvpPresenter;

import java.util.ArrayList;
import java.util.List;

public class MainPresenterBinding extends com.arellomobile.mvp.PresenterBinder<MainActivity> {

    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<MainActivity>> getPresenterFields() {
        List<com.arellomobile.mvp.presenter.PresenterField<MainActivity>> providers = new ArrayList<>();
        providers.add(new MainPresenterProvider());
        return providers;
    }

    public class MainPresenterProvider extends com.arellomobile.mvp.presenter.PresenterField<MainActivity> {

        public MainPresenterProvider() {
            super("mainPresenter", PresenterType.LOCAL, null, MainPresenter.class);
        }

        @Override
        public void bind(MainActivity target, MvpPresenter presenter) {
            target.presenter = (MainPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(MainActivity target) {
            return new MainPresenter();
        }
    }
}
