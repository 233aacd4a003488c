package com.gardenex.model.data.area;

import com.gardenex.utils.Config;
import com.google.firebase.firestore.GeoPoint;

import java.util.HashMap;
import java.util.Map;

/**
 * A taxi area from taxi_areas, also stored inside a trip as fromArea and toArea. distance is
 * worked out on the device and never stored.
 */
public class Area {
    private String id;
    private Map<String, String> names;
    private String image;
    private String icon;
    private float rating;
    private GeoPoint coordinates;
    private int radius;
    private Integer distance;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Map<String, String> getNames() {
        return names;
    }

    public void setNames(Map<String, String> names) {
        this.names = names;
    }

    /**
     * The name in the device language, or null when names has none for it.
     */
    public String getName() {
        return names.get(Config.getLanguage());
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public GeoPoint getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(GeoPoint coordinates) {
        this.coordinates = coordinates;
    }

    /**
     * In metres.
     */
    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    /**
     * Metres from the user, or null while unknown.
     */
    public Integer getDistance() {
        return distance;
    }

    public void setDistance(Integer distance) {
        this.distance = distance;
    }

    /**
     * The stored fields, as written into a trip.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("names", names);
        map.put("image", image);
        map.put("icon", icon);
        map.put("rating", rating);
        map.put("coordinates", coordinates);
        map.put("radius", radius);
        return map;
    }
}
