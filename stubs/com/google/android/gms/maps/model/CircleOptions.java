/** Stand-in for Google Maps' CircleOptions: b(float) zIndex, a(int) strokeColor, a(float) strokeWidth, b(int) fillColor. */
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

    public CircleOptions b(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public CircleOptions a(int strokeColor) {
        return this;
    }

    public CircleOptions a(float strokeWidth) {
        return this;
    }

    public CircleOptions b(int fillColor) {
        return this;
    }
}
