/*
 * Tells the Moxy MVP library which presenter field AuthActivity holds and how to fill it.
 * getPresenterFields returns a single field descriptor. That descriptor's providePresenter builds
 * an AuthPresenter, and its bind writes it into target.authPresenter.
 */
package com.gardenex.ui.auth;

import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

public class AuthActivityBinder extends PresenterBinder<AuthActivity> {
    @Override
    public List<PresenterField<AuthActivity>> getPresenterFields() {
        List<PresenterField<AuthActivity>> presenters = new ArrayList<>();
        presenters.add(new AuthPresenterBinder());

        return presenters;
    }

    public class AuthPresenterBinder extends PresenterField<AuthActivity> {

        public AuthPresenterBinder() {
            // Tag "authPresenter" and PresenterType.LOCAL describe the field to the library, and
            // AuthPresenter.class is the class it expects to store there.
            super("authPresenter", PresenterType.LOCAL, null, AuthPresenter.class);
        }

        @Override
        public void bind(AuthActivity target, MvpPresenter presenter) {
            // The cast holds because providePresenter below returns an AuthPresenter for this
            // field.
            target.authPresenter = (AuthPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(AuthActivity target) {
            // A new AuthPresenter on each call. It relies on the package-private constructor, so
            // this class must stay in com.gardenex.ui.auth.
            return new AuthPresenter();
        }
    }
}
