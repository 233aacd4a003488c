/*
 * Lets the MVP library fill ProfileFragment.presenter. getPresenterFields returns one descriptor
 * for the field named "presenter", LOCAL and without a tag. Its providePresenter builds a new
 * ProfilePresenter, and its bind casts the result and writes it into the fragment's
 * package-private field.
 */
package com.gardenex.ui.profile;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class ProfilePresenterInjector extends PresenterBinder<ProfileFragment> {

    @Override
    public List<PresenterField<ProfileFragment>> getPresenterFields() {
        List<PresenterField<ProfileFragment>> list = new ArrayList<>();
        list.add(new PresenterFieldBinding());

        return list;
    }

    public class PresenterFieldBinding extends PresenterField {

        public PresenterFieldBinding() {
            // The name "presenter" matches the field on ProfileFragment; the null tag leaves the
            // library's default.
            super("presenter", PresenterType.LOCAL, null, ProfilePresenter.class);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void bind(Object target, MvpPresenter presenter) {
            setPresenter((ProfileFragment) target, presenter);
        }

        @Override
        public MvpPresenter providePresenter(Object target) {
            return createPresenter((ProfileFragment) target);
        }

        public void setPresenter(ProfileFragment target, MvpPresenter presenter) {
            // A presenter of any other class fails this cast with ClassCastException.
            target.presenter = (ProfilePresenter) presenter;
        }

        public MvpPresenter<?> createPresenter(ProfileFragment target) {
            return new ProfilePresenter();
        }
    }
}
