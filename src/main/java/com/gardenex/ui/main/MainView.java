package com.gardenex.ui.main;

import com.arellomobile.mvp.MvpView;
import com.gardenex.model.data.trip.Trip;
import com.gardenex.model.data.user.UserProfile;

public interface MainView extends MvpView {
    void showUserName(UserProfile userProfile);

    void showAvatar(String avatarUrl, com.google.firebase.storage.StorageReference firebaseUser);

    void setStatusBarPrimary();

    void openTrip(Trip item);

    void setCounts(int dayCount, int totalCount);

    void addCounter(String key);

    void setCounter(String key, int counter);

    void resetCounter(String key);
}
