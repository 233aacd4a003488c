/** Stand-in for Google Maps' MarkerOptions: a(String) title, a(boolean) draggable. */
package com.google.android.gms.maps.model;

public class MarkerOptions {
    public MarkerOptions position(LatLng position) {
        return this;
    }

    public MarkerOptions a(String title) {
        return this;
    }

    public MarkerOptions a(boolean draggable) {
        return this;
    }
}
