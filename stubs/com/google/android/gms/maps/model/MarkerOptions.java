/** Stand-in for Google Maps' MarkerOptions. */
package com.google.android.gms.maps.model;

public class MarkerOptions {
    /**
     * Arguments are ignored; nothing can be read back.
     */
    public MarkerOptions position(LatLng position) {
        return this;
    }

    public MarkerOptions title(String title) {
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        return this;
    }
}
