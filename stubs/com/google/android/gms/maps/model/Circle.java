/** Stand-in for Google Maps' Circle: a circle drawn on the map. */
package com.google.android.gms.maps.model;

public class Circle {
    private final CircleOptions options;

    public Circle(CircleOptions options) {
        this.options = options;
    }

    public LatLng getCenter() {
        return options.center;
    }

    public double getRadius() {
        return options.radius;
    }

    public float getZIndex() {
        return options.zIndex;
    }
}
