package com.gardenex.test;

import com.c.a.b.a.d_2;
import com.gardenex.model.data.user.UserProfile;

public class ProfilePresenterImpl extends com.c.a.b.a_2<ProfileView> implements ProfileView {

    @Override
    public void showProfile(final UserProfile profile) {
        // The event goes to a.a first. a.b(event) runs only when b holds views, after each one has
        // been called.
        ProfileLoadedEvent event = new ProfileLoadedEvent(profile);
        a.a(event);

        if (b != null && !b.isEmpty()) {
            for (ProfileView view : b)
                view.showProfile(profile);

            a.b(event);
        }
    }

    public class ProfileLoadedEvent extends com.c.a.b.b_2<ProfileView> {

        public final UserProfile profile;

        ProfileLoadedEvent(UserProfile profile) {
            super("successLoadProfile", d_2.class);
            this.profile = profile;
        }

        @Override
        public void a(ProfileView viewNonNull) {
            // Replays the stored profile on the given view.
            viewNonNull.showProfile(profile);
        }
    }

    @Override
    public void showError() {
        ProfileFailedEvent event = new ProfileFailedEvent();
        // Same order as showProfile: a.a first, then the views, then a.b only if b had any.
        a.a(event);

        if (b != null && !b.isEmpty()) {
            for (ProfileView view : b)
                view.showError();

            a.b(event);
        }
    }

    public class ProfileFailedEvent extends com.c.a.b.b_2<ProfileView> {

        ProfileFailedEvent() {
            super("onFailureGetProfile", d_2.class);
        }

        @Override
        public void a(ProfileView viewNonNull) {
            viewNonNull.showError();
        }
    }
}
