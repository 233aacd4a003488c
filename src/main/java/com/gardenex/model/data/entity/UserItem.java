package com.gardenex.model.data.entity;

import com.google.firebase.storage.StorageReference;

/**
 * A fellow traveller as the meet-point screen lists them: name, status in the trip (null,
 * "on_way", "ready" or "reported") and the storage reference of the avatar.
 */
public class UserItem {
    private String fullName;
    private String status;
    private StorageReference avatar;

    public UserItem(String fullName, String status, StorageReference avatar) {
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

    public StorageReference getAvatar() {
        return avatar;
    }
}
