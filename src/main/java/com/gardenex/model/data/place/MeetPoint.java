/*
 * Holds one meeting place: a Storage path to a picture of it, its coordinates and its address,
 * each behind a getter and setter pair, the bean shape Firestore's object mapping reads and
 * writes.
 */
package com.gardenex.model.data.place;

import com.google.firebase.firestore.GeoPoint;

/**
 * Where a trip's users meet, from trips/{id}/meet_points/{id}. placeImage is a Storage path.
 */
public class MeetPoint {
    private String placeImage;
    /**
     * GeoPoint carries latitude and longitude in degrees.
     */
    private GeoPoint coordinates;
    private String address;

    public String getPlaceImage() {
        return placeImage;
    }

    public void setPlaceImage(String placeImage) {
        this.placeImage = placeImage;
    }

    public GeoPoint getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(GeoPoint coordinates) {
        this.coordinates = coordinates;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
