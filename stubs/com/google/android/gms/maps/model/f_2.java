/** Stand-in for Google Maps' MarkerOptions under its shrunk name: a(LatLng) position. */
package com.google.android.gms.maps.model;

public class f_2 extends MarkerOptions {
    public f_2 a(LatLng position) {
        position(position);
        return this;
    }
}
