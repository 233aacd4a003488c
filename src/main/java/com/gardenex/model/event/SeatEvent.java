/*
 * Carries an occupied-seat count; because the constructor takes a primitive int, the boxed field
 * is never null.
 */
package com.gardenex.model.event;

public class SeatEvent {
    private Integer occupiedSeats;

    public SeatEvent(int occupiedSeats) {
        this.occupiedSeats = occupiedSeats;
    }

    public Integer getOccupiedSeats() {
        return occupiedSeats;
    }

    @Override
    public String toString() {
        return "SeatEvent{" +
                "occupiedSeats=" + occupiedSeats +
                '}';
    }
}
