/** Stand-in for Firestore's GeoPoint (latitude and longitude). */
package com.google.firebase.firestore;

public class GeoPoint extends t {
    public GeoPoint(double latitude, double longitude) {
        super(latitude, longitude);
    }

    public double getLatitude() {
        return a();
    }

    public double getLongitude() {
        return b();
    }
}
