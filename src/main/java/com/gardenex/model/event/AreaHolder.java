/*
 * Wraps one Area, set only in the constructor, so it can be passed as a single object.
 */
package com.gardenex.model.event;

import com.gardenex.model.data.area.Area;

public class AreaHolder {
    private Area area;

    public AreaHolder(Area area) {
        this.area = area;
    }

    public Area getArea() {
        return area;
    }
}
