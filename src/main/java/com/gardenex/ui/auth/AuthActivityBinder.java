package com.gardenex.ui.auth;

import com.c.a.a.a_2;
import com.c.a.a.b_2;
import com.c.a.f_2;
import com.c.a.i;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers a single presenter binder for AuthActivity, so AuthActivity carries exactly one
 * presenter.
 */
public class AuthActivityBinder extends i<AuthActivity> {
    @Override
    public List<a_2<AuthActivity>> a() {
        List<a_2<AuthActivity>> presenters = new ArrayList<>();
        presenters.add(new AuthPresenterBinder());

        return presenters;
    }

    public class AuthPresenterBinder extends a_2<AuthActivity> {

        public AuthPresenterBinder() {
            // "authPresenter" matches the AuthActivity field that a() assigns below, so renaming
            // one means renaming the other.
            super("authPresenter", b_2.LOCAL, null, AuthPresenter.class);
        }

        @Override
        public void a(AuthActivity target, f_2 presenter) {
            target.authPresenter = (AuthPresenter) presenter;
        }

        @Override
        public f_2<?> b(AuthActivity target) {
            // A new AuthPresenter on each call. It relies on the package-private constructor, so
            // this class must stay in com.gardenex.ui.auth.
            return new AuthPresenter();
        }
    }
}
