/*
 * Callbacks that the profile presenter sends to its view, in addition to the progress and toast
 * methods of BaseView.
 */
package com.gardenex.ui.profile.user;

import com.gardenex.model.data.user.UserProfile;
import com.gardenex.ui.BaseView;

public interface ProfileView extends BaseView {

    void showProfile(UserProfile profile, float rating);
    void onRatingSaved();
    void onRatingSaveFailed();
}
