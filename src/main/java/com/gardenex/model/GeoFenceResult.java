/*
 * Holds the outcome of a map circle check: whether the point was inside the Circle, a float
 * distance, and the Circle itself, all set only in the constructor.
 */
package com.gardenex.model;

import com.google.android.gms.maps.model.Circle;

public class GeoFenceResult {
    private boolean isInCircle;
    private float distance;
    private Circle mCircle;

    public GeoFenceResult(boolean isInCircle, float distance, Circle mCircle) {
        this.isInCircle = isInCircle;
        this.distance = distance;
        this.mCircle = mCircle;
    }

    public boolean isInCircle() {
        return isInCircle;
    }

    public float getDistance() {
        return distance;
    }

    public Circle getCircle() {
        return mCircle;
    }
}
