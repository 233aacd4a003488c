/*
 * View contract for showing a loaded profile or a load failure.
 */
package com.gardenex.test;

import com.arellomobile.mvp.MvpView;
import com.gardenex.model.data.user.UserProfile;

public interface ProfileView extends MvpView {

    void showProfile(UserProfile profile);

    void showError();
}
