/** Stand-in for rxlocation's RxLocation under its shrunk name: location updates give the position set by setLocation, none when unset. */
package com.patloew.rxlocation;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.location.LocationRequest;

import io.d.n;

public class l {
    private static Location location;

    /** Sets the device position (the start example or a test calls it); null: no position known. */
    public static void setLocation(Location location) {
        l.location = location;
    }

    public l(Context context) {
    }

    /** Shrunk location(). */
    public Fused a() {
        return new Fused();
    }

    /** Stand-in for rxlocation's FusedLocation: a(request) updates(request). */
    public static class Fused {
        public n<Location> a(LocationRequest request) {
            return location == null ? n.b() : n.a(location);
        }
    }
}
