package com.gardenex.ui.profile.user;

import com.c.a.a.b_2;
import com.c.a.i;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers one presenter field for ProfileFragment.
 */
public class ProfilePresenterBinder extends i<ProfileFragment> {

    @Override
    public List<com.c.a.a.a_2<ProfileFragment>> a() {
        List<com.c.a.a.a_2<ProfileFragment>> presenterBinders = new ArrayList<com.c.a.a.a_2<ProfileFragment>>();
        presenterBinders.add(new ProfilePresenterBinder.UserPresenterField());
        return presenterBinders;
    }

    public class UserPresenterField extends com.c.a.a.a_2<ProfileFragment> {

        public UserPresenterField() {
            // Tag "profileUserPresenter", strategy b_2.LOCAL, class ProfilePresenter.
            super("profileUserPresenter", b_2.LOCAL, null, ProfilePresenter.class);
        }

        @Override
        public void a(ProfileFragment target, com.c.a.f_2 presenter) {
            target.presenter = (ProfilePresenter) presenter;
        }

        @Override
        public com.c.a.f_2<?> b(ProfileFragment target) {
            return new ProfilePresenter();
        }

    }
}
