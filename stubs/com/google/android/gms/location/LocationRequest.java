/** Stand-in for Play services' LocationRequest: a() create, a(int) priority, a(long) interval in ms. */
package com.google.android.gms.location;

public class LocationRequest {
    private int priority;
    private long interval;

    public static LocationRequest a() {
        return new LocationRequest();
    }

    public LocationRequest a(int priority) {
        this.priority = priority;
        return this;
    }

    public LocationRequest a(long interval) {
        this.interval = interval;
        return this;
    }

    public int getPriority() {
        return priority;
    }

    public long getInterval() {
        return interval;
    }
}
