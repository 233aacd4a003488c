package com.gardenex.ui.reg;

import com.c.a.a.a_2;
import com.c.a.a.b_2;
import com.c.a.f_2;
import com.c.a.i;

import java.util.ArrayList;
import java.util.List;

/**
 * Declares one presenter field, presenter on RegActivity, through a single binder.
 */
public class RegPresenterProvider extends i<RegActivity> {

    public List<a_2<RegActivity>> a() {
        List<a_2<RegActivity>> result = new ArrayList<>();
        result.add(new RegPresenterProvider.RegPresenterBinder());
        return result;
    }

    public class RegPresenterBinder extends a_2<RegActivity> {
        public RegPresenterBinder() {
            super("regPresenter", b_2.LOCAL, (String)null, RegPresenter.class);
        }

        public void a(RegActivity activity, f_2 presenter) {
            activity.presenter = (RegPresenter) presenter;
        }

        /**
         * Each call builds a fresh RegPresenter; a casts the presenter it receives back to
         * RegPresenter.
         */
        public f_2<?> b(RegActivity activity) {
            return new RegPresenter();
        }
    }
}
