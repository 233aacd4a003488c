package com.gardenex.test;

import com.c.a.h;
import com.gardenex.model.data.user.UserProfile;

public interface ProfileView extends h {

    /**
     * Called when the profile loads; showError is called when loading fails.
     */
    void showProfile(UserProfile profile);

    void showError();
}
