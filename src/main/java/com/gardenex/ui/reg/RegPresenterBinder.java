package com.gardenex.ui.reg;

import com.c.a.a.b_2;
import com.c.a.f_2;
import com.c.a.i;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers one presenter field for RegV2Activity.
 */
public class RegPresenterBinder extends i<RegV2Activity> {

    @Override
    public List<com.c.a.a.a_2<RegV2Activity>> a() {
        List<com.c.a.a.a_2<RegV2Activity>> presenterBinders = new ArrayList<com.c.a.a.a_2<RegV2Activity>>();
        presenterBinders.add(new RegPresenterBinder.RegPresenterField());
        return presenterBinders;
    }

    public class RegPresenterField extends com.c.a.a.a_2<RegV2Activity> {

        public RegPresenterField() {
            // Tag "regPresenter", strategy b_2.LOCAL, class RegPresenter.
            super("regPresenter", b_2.LOCAL, null, RegPresenter.class);
        }

        @Override
        public void a(RegV2Activity target, f_2 presenter) {
            // Writes the public regPresenter field. It must be set before onCreate calls
            // setCredentials.
            target.regPresenter = (RegPresenter) presenter;
        }

        @Override
        public f_2<?> b(RegV2Activity target) {
            // A new RegPresenter is built on every call.
            return new RegPresenter();
        }

    }
}
