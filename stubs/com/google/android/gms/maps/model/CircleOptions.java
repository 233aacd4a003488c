/** Stand-in for Google Maps' CircleOptions. */
package com.google.android.gms.maps.model;

public class CircleOptions {
    LatLng center;
    double radius;
    float zIndex;

    public CircleOptions center(LatLng center) {
        this.center = center;
        return this;
    }

    public CircleOptions radius(double radius) {
        this.radius = radius;
        return this;
    }

    public CircleOptions zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    /**
     * Stroke and fill values are ignored; Google Maps keeps them for its getters.
     */
    public CircleOptions strokeColor(int strokeColor) {
        return this;
    }

    public CircleOptions strokeWidth(float strokeWidth) {
        return this;
    }

    public CircleOptions fillColor(int fillColor) {
        return this;
    }
}
