/** Stand-in for Play services' LocationRequest: create(), setPriority(int), setInterval(long) in ms. */
package com.google.android.gms.location;

public class LocationRequest {
    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setPriority(int priority) {
        return this;
    }

    public LocationRequest setInterval(long interval) {
        return this;
    }
}
