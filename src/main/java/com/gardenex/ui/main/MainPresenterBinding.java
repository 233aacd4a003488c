package com.gardenex.ui.main;

import com.c.a.a.b_2;
import com.c.a.f_2;

import java.util.ArrayList;
import java.util.List;

public class MainPresenterBinding extends com.c.a.i<MainActivity> {

    @Override
    public List<com.c.a.a.a_2<MainActivity>> a() {
        List<com.c.a.a.a_2<MainActivity>> providers = new ArrayList<>();
        providers.add(new MainPresenterProvider());
        return providers;
    }

    public class MainPresenterProvider extends com.c.a.a.a_2<MainActivity> {

        public MainPresenterProvider() {
            super("mainPresenter", b_2.LOCAL, null, MainPresenter.class);
        }

        @Override
        public void a(MainActivity target, f_2 presenter) {
            target.presenter = (MainPresenter) presenter;
        }

        @Override
        public f_2<?> b(MainActivity target) {
            return new MainPresenter();
        }
    }
}
