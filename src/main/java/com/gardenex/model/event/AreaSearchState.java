/*
 * Bundles a list of areas with a lookup map keyed by area id, built from that list during
 * construction. The second constructor also stores a Location. Both constructors build the map the
 * same way, so the list and the map describe the same areas when the object is created.
 */
package com.gardenex.model.event;

import android.location.Location;

import com.gardenex.model.data.area.Area;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AreaSearchState {
    private List<Area> areaList;
    private Map<String, Area> identityMap;
    /**
     * Stays null when the one-argument constructor is used.
     */
    private Location location;

    public AreaSearchState(List<Area> areaList) {
        this.areaList = areaList;
        this.identityMap = convertAreaListToMap(areaList);
    }

    public AreaSearchState(List<Area> areaList, Location location) {
        this.areaList = areaList;
        this.identityMap = convertAreaListToMap(areaList);
        this.location = location;
    }

    public List<Area> getAreaList() {
        return areaList;
    }

    public Location getLocation() {
        return location;
    }

    public Map<String, Area> getIdentityMap() {
        return identityMap;
    }

    /**
     * Returns null rather than an empty map for a null or empty list, so callers of getIdentityMap
     * must check for null. Areas that share an id collapse to one entry, and the later one in the
     * list wins.
     */
    private static Map<String, Area> convertAreaListToMap(List<Area> areas) {
        if (areas == null || areas.size() == 0) {
            return null;
        }

        Map<String, Area> areaMap = new HashMap<>();

        for (Area area : areas) {
            areaMap.put(area.getId(), area);
        }

        return areaMap;
    }

}
