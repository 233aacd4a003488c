/** Stand-in for Google Maps' Marker: a marker drawn on the map. */
package com.google.android.gms.maps.model;

public class Marker {
    public Marker(MarkerOptions options) {
    }
}
