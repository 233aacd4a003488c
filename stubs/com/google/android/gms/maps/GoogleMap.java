/** Stand-in for Google Maps' GoogleMap: keeps the circles and camera target the app sets, and passes a tap (click) to the app's listener. */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    private final UiSettings uiSettings = new UiSettings();
    private final List<Circle> circles = new ArrayList<>();
    private LatLngBounds targetBounds;
    private LatLng cameraTarget;
    private OnMapClickListener clickListener;

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** The target is kept inside the bounds set for it. */
    public void moveCamera(CameraUpdate update) {
        cameraTarget = update.target;
        if (targetBounds != null)
            cameraTarget = new LatLng(
                    Math.min(Math.max(update.target.latitude, targetBounds.southwest.latitude), targetBounds.northeast.latitude),
                    Math.min(Math.max(update.target.longitude, targetBounds.southwest.longitude), targetBounds.northeast.longitude));
    }

    public void setMinZoomPreference(float minZoom) {
    }

    public void clear() {
        circles.clear();
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    public Marker addMarker(MarkerOptions options) {
        return new Marker(options);
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(options);
        circles.add(circle);
        return circle;
    }

    public void setLatLngBoundsForCameraTarget(LatLngBounds bounds) {
        targetBounds = bounds;
    }

    public List<Circle> getCircles() {
        return circles;
    }

    public LatLng getCameraTarget() {
        return cameraTarget;
    }

    /** A user's tap on the map at point: the app's click listener gets it. */
    public void click(LatLng point) {
        if (clickListener != null) clickListener.onMapClick(point);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }
}
