/*
 * Describes one user's entry in the avatar row: a uid, the number of seats (avatar slots) the
 * entry takes, and an image source that UsersAvatar hands to its image loader.
 */
package com.gardenex.ui.common.view.usersAvatar;

import android.net.Uri;

import com.google.firebase.storage.StorageReference;

public class AvatarItem {

    private String uid;
    private boolean isStorage;

    private StorageReference storageRef;

    private Uri imageUri;

    private Integer seats;

    public AvatarItem() {

    }

    public AvatarItem(String uid, StorageReference storageRef, Integer seats) {

        this.uid = uid;
        isStorage = true;

        this.storageRef = storageRef;

        this.seats = seats;
    }

    public String getUid() {
        return uid;
    }

    public Integer getSeats() {
        return seats;
    }

    /**
     * Returns the StorageReference when the item was built with the three-argument constructor,
     * otherwise imageUri; an item made with the empty constructor has isStorage false and returns
     * null here.
     */
    public Object getUrl() {

        return isStorage ? storageRef : imageUri;
    }

    @Override
    public String toString() {
        return "AvatarItem{" +
                "uid='" + uid + '\'' +
                ", isStorage=" + isStorage +
                ", url=" + getUrl() +
                ", seats=" + seats +
                '}';
    }
}
