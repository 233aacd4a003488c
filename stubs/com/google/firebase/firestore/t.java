/** Stand-in for Firestore's GeoPoint under its shrunk name: a() latitude, b() longitude. */
package com.google.firebase.firestore;

public class t {
    private final double latitude;
    private final double longitude;

    public t(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double a() {
        return latitude;
    }

    public double b() {
        return longitude;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof t && ((t) o).latitude == latitude && ((t) o).longitude == longitude;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(latitude) * 31 + Double.hashCode(longitude);
    }
}
