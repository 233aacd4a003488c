/** Stand-in for Play services' LocationRequest: a() create, a(int) priority, a(long) interval in ms. */
package com.google.android.gms.location;

public class LocationRequest {
    public static LocationRequest a() {
        return new LocationRequest();
    }

    public LocationRequest a(int priority) {
        return this;
    }

    public LocationRequest a(long interval) {
        return this;
    }
}
