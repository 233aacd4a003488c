package com.gardenex.model.data.entity;

import com.google.firebase.e.j;

/**
 * A fellow traveller as the meet-point screen lists them: name, status in the trip (null,
 * "on_way", "ready" or "reported") and the storage reference of the avatar.
 */
public class UserItem {
    private String fullName;
    private String status;
    private j avatar;

    public UserItem(String fullName, String status, j avatar) {
        this.fullName = fullName;
        this.status = status;
        this.avatar = avatar;
    }

    public String getFullName() {
        return fullName;
    }

    public String getStatus() {
        return status;
    }

    public j getAvatar() {
        return avatar;
    }
}
