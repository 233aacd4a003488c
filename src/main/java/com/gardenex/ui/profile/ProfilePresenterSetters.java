/*
 * Static setters that write each dependency into ProfilePresenter's package-private fields. Each
 * one assigns its value without a check, so a null is stored as given.
 */
package com.gardenex.ui.profile;

import android.content.SharedPreferences;

import com.gardenex.service.api.DataService;
import com.gardenex.service.api.UserService;

public final class ProfilePresenterSetters {
    public static void setPreferences(com.gardenex.ui.profile.ProfilePresenter target, SharedPreferences value) {
        target.preferences = value;
    }

    public static void setUserService(com.gardenex.ui.profile.ProfilePresenter target, UserService value) {
        target.userService = value;
    }

    public static void setSocialService(com.gardenex.ui.profile.ProfilePresenter target, DataService value) {
        target.socialService = value;
    }
}
