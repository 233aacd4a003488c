/*
 * Holds the areas shown on the map, draws each as a circle, and turns a map tap into an area
 * choice. The fragment must call setMap before drawCircles, moveCameraToBounds or
 * registerEventBus, since each of them uses the map. The circles list mirrors what is drawn, and
 * each circle's z-index is its area's position in areas. That is how findNearestArea and
 * selectArea map a tapped circle back to its area and post it as an AreaHolder. A sticky Location
 * event redraws everything with a marker at the user's position.
 */
package com.gardenex.ui.selectArea.map;

import android.content.Context;
import android.graphics.Color;
import android.location.Location;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.gardenex.App;
import com.gardenex.R;
import com.gardenex.model.GeoFenceResult;
import com.gardenex.model.data.area.Area;
import com.gardenex.model.event.AreaHolder;
import com.gardenex.ui.common.subscription.SubscriptionPresenter;
import com.gardenex.utils.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MapPresenter extends SubscriptionPresenter<MapView> {

    /**
     * Read for the marker title; MapPresenterInjector.bindContext assigns it.
     */
    Context context;
    private GoogleMap map;
    private List<Area> areas;
    private List<Circle> circles;

    public MapPresenter() {
        // Starts empty so getAreas().size() is 0 until setAreas runs.
        this.areas = new ArrayList<>();
        App.getAppComponent().inject(this);

        circles = new ArrayList<>();
    }

    public void registerEventBus() {
        EventBus.getDefault().register(this); // connect to the bus
    }

    public void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    public void setMap(GoogleMap map) {
        this.map = map;
    }

    public void setAreas(List<Area> areas) {
        // Stores the given list itself; drawCircles reads it on every redraw.
        this.areas = areas;
    }

    public List<Area> getAreas() {
        return areas;
    }

    void moveCameraToBounds() {

        LatLngBounds.Builder builder = new LatLngBounds.Builder();

        builder.include(new LatLng(Config.MIN_LAT, Config.MIN_LNG));
        builder.include(new LatLng(Config.MAX_LAT, Config.MAX_LNG));
        // The camera target is kept inside the box spanned by the two Config corners and starts at
        // its center at zoom 11, with zoom-out stopped at 10.
        map.setMinZoomPreference(10.0F);
        map.setLatLngBoundsForCameraTarget(builder.build());
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(builder.build().getCenter(), 11.0F));
    }

    void findNearestArea(LatLng currentPlace) {

        float[] distance = new float[1];
        final List<GeoFenceResult> list = new ArrayList<>();

        for (int i = 0; i < circles.size(); i++) {

            Circle circle = circles.get(i);

            Location.distanceBetween(currentPlace.latitude, currentPlace.longitude,
                    circle.getCenter().latitude, circle.getCenter().longitude, distance);

            // Distance is in meters from the tap to the circle's center; a tap exactly on the edge
            // counts as inside.
            if (circle.getRadius() >= distance[0]) {
                list.add(new GeoFenceResult(true, distance[0], circle));
            } else {
                list.add(new GeoFenceResult(false, distance[0], circle));
            }
        }

        Collections.sort(list, (first, second) -> Float.valueOf(first.getDistance()).compareTo(second.getDistance()));

        // With no circle drawn, no area contains the point.
        GeoFenceResult geoFenceResult = list.isEmpty() ? null : list.get(0);
        // Only the circle with the closest center decides. A tap 300 m from the center of a 200 m
        // circle and 500 m from the center of a 1000 m circle shows the toast.
        if (geoFenceResult != null && geoFenceResult.isInCircle()) {
            selectArea(geoFenceResult.getCircle());
        } else {
            getViewState().showToast();
        }
    }

    public void drawCircles() {
        // Circles are appended to circles; onLocationEvent clears both the map and the list first
        // so they stay in step.
        for (int i = 0; i < areas.size(); i++) {
            Area area = areas.get(i);
            Circle circle = map.addCircle(new CircleOptions()
                    .center(new com.google.android.gms.maps.model.LatLng(area.getCoordinates().getLatitude(), area.getCoordinates().getLongitude()))
                    .radius((double) area.getRadius())
                    .zIndex((float) i)
                    .strokeColor(Color.rgb(246, 134, 64))
                    .strokeWidth(5.0F)
                    .fillColor(Color.argb(80, 246, 134, 64)));

            circles.add(circle);
        }
    }

    private void selectArea(Circle geoFenceResult) {

        // the circle's z-index holds the index of its area, set in drawCircles
        int areaId = (int) geoFenceResult.getZIndex();
        Area area = areas.get(areaId);
        area.setDistance(0);

        EventBus.getDefault().post(new AreaHolder(area));
    }

    @Subscribe(sticky = true)
    public void onLocationEvent(final Location event) {
        // Requires setMap to have run, which MapFragment does before registering this presenter.
        map.clear();
        circles.clear();
        drawCircles();
        map.addMarker(new MarkerOptions()
                .position(new LatLng(event.getLatitude(), event.getLongitude()))
                .draggable(true)
                .title(context.getString(R.string.you_here)));
    }
}
