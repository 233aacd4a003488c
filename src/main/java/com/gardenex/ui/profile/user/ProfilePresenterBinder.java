/*
 * Moxy binder that tells the framework how to supply ProfileFragment's presenter. It lists one
 * presenter field, tagged "profileUserPresenter" with LOCAL type, which builds a ProfilePresenter
 * on request and writes it into the fragment's package-visible presenter field.
 */
package com.gardenex.ui.profile.user;

import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

public class ProfilePresenterBinder extends PresenterBinder<ProfileFragment> {

    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<ProfileFragment>> getPresenterFields() {
        List<com.arellomobile.mvp.presenter.PresenterField<ProfileFragment>> presenterBinders = new ArrayList<com.arellomobile.mvp.presenter.PresenterField<ProfileFragment>>();
        // Exactly one field is listed, so this is the only presenter bound to the fragment.
        presenterBinders.add(new ProfilePresenterBinder.UserPresenterField());
        return presenterBinders;
    }

    public class UserPresenterField extends com.arellomobile.mvp.presenter.PresenterField<ProfileFragment> {

        public UserPresenterField() {
            // Tag "profileUserPresenter", type PresenterType.LOCAL, class ProfilePresenter.
            super("profileUserPresenter", PresenterType.LOCAL, null, ProfilePresenter.class);
        }

        @Override
        public void bind(ProfileFragment target, com.arellomobile.mvp.MvpPresenter presenter) {
            // Writes the field directly, which requires ProfileFragment.presenter to be visible
            // within the package.
            target.presenter = (ProfilePresenter) presenter;
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter<?> providePresenter(ProfileFragment target) {
            // Each call builds a new presenter; the framework decides from the tag and the type
            // when to call this.
            return new ProfilePresenter();
        }

    }
}
