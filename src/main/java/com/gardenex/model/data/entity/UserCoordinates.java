/*
 * Position record whose constructor sets uid, time and coordinates; the class offers only getters,
 * so none of them changes afterwards through its own methods.
 */
package com.gardenex.model.data.entity;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.GeoPoint;

/**
 * One position of a user on the way to the meet point.
 */
public class UserCoordinates {
    private String uid;
    private Timestamp time;
    private GeoPoint coordinates;

    public UserCoordinates(String uid, Timestamp time, GeoPoint coordinates) {
        this.uid = uid;
        this.time = time;
        this.coordinates = coordinates;
    }

    public String getUid() {
        return uid;
    }

    public Timestamp getTime() {
        return time;
    }

    public GeoPoint getCoordinates() {
        return coordinates;
    }
}
