package com.gardenex.ui.restore.mvp;

import com.c.a.a.b_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the presenter binders for RestoreFragment. There is exactly one.
 */
public class RestoreFragmentStateProvider extends com.c.a.i<RestoreFragment> {

    @Override public List<com.c.a.a.a_2<RestoreFragment>> a() {
        List<com.c.a.a.a_2<RestoreFragment>> presenterBinders = new ArrayList<>();
        presenterBinders.add(new RestorePresenterBinder());
        return presenterBinders;
    }

    public class RestorePresenterBinder extends com.c.a.a.a_2 {

        public RestorePresenterBinder() {
            super("restorePhonePresenter", b_2.LOCAL, null, RestorePresenter.class);
        }

        @Override
        public void a(Object delegate,
                com.c.a.f_2 presenter) {
            bindPresenter((RestoreFragment) delegate, presenter);
        }

        /**
         * Every call creates a fresh RestorePresenter, whose constructor performs its own
         * injection.
         */
        @Override public com.c.a.f_2 b(Object delegate) {
            return createPresenter((RestoreFragment) delegate);
        }

        /**
         * The presenter field in RestoreFragment is package-visible so this assignment compiles.
         * Any other presenter type fails the cast with ClassCastException.
         */
        public void bindPresenter(RestoreFragment target,
                com.c.a.f_2 presenter) {
            target.presenter = (RestorePresenter) presenter;
        }

        public com.c.a.f_2<?> createPresenter(RestoreFragment target) {
            return new RestorePresenter();
        }
    }
}
