/*
 * Tells the MVP library how to supply RestoreFragment's presenter. It exposes a single field
 * binder that builds a new RestorePresenter and writes it into the fragment's package-private
 * presenter field.
 */
package com.gardenex.ui.restore.mvp;

import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class RestoreFragmentStateProvider extends com.arellomobile.mvp.PresenterBinder<RestoreFragment> {

    @Override public List<com.arellomobile.mvp.presenter.PresenterField<RestoreFragment>> getPresenterFields() {
        List<com.arellomobile.mvp.presenter.PresenterField<RestoreFragment>> presenterBinders = new ArrayList<>();
        presenterBinders.add(new RestorePresenterBinder());
        return presenterBinders;
    }

    public class RestorePresenterBinder extends com.arellomobile.mvp.presenter.PresenterField {

        public RestorePresenterBinder() {
            // The tag "restorePhonePresenter", the LOCAL type and the RestorePresenter class
            // describe the field to the library; the null argument is passed through as is.
            super("restorePhonePresenter", PresenterType.LOCAL, null, RestorePresenter.class);
        }

        @Override
        public void bind(Object delegate,
                com.arellomobile.mvp.MvpPresenter presenter) {
            // The library hands over an untyped delegate and presenter; both casts assume a
            // RestoreFragment and a RestorePresenter.
            bindPresenter((RestoreFragment) delegate, presenter);
        }

        @Override public com.arellomobile.mvp.MvpPresenter providePresenter(Object delegate) {
            return createPresenter((RestoreFragment) delegate);
        }

        public void bindPresenter(RestoreFragment target,
                com.arellomobile.mvp.MvpPresenter presenter) {
            target.presenter = (RestorePresenter) presenter;
        }

        public com.arellomobile.mvp.MvpPresenter<?> createPresenter(RestoreFragment target) {
            return new RestorePresenter();
        }
    }
}
