/*
 * Holds the origin area, destination area, free-seat count and date of a trip search, all set in
 * the constructor.
 */
package com.gardenex.model.event;

import com.gardenex.model.data.area.Area;

import java.util.Date;

public class TripSearchParams {
    private Area fromArea;
    private Area toArea;
    private Integer freeSeats;
    private Date date;

    public TripSearchParams(Area fromArea, Area toArea, Integer freeSeats, Date date) {
        this.fromArea = fromArea;
        this.toArea = toArea;
        this.freeSeats = freeSeats;
        this.date = date;
    }

    public Area getFromArea() {
        return fromArea;
    }

    public Area getToArea() {
        return toArea;
    }

    public Integer getFreeSeats() {
        return freeSeats;
    }

    public Date getDate() {
        return date;
    }

    /**
     * True only when all four fields are non-null; any single null makes it false, so one call
     * checks that the parameters are complete.
     */
    public boolean isNotNull() {
        return this.fromArea != null
                && this.toArea != null
                && this.freeSeats != null
                && this.date != null;
    }
}
