/*
 * Holds one trip with its start time, origin and destination areas, seat counts, status and
 * members. The members are kept twice: as a map of TripUser entries keyed by user id, and as a
 * plain list of ids. isWithUser reads only the id list, never the map. TripFilter also matches a
 * user against the id list.
 */
package com.gardenex.model.data.trip;

import com.google.firebase.Timestamp;
import com.gardenex.model.data.area.Area;

import java.util.List;
import java.util.Map;

/**
 * A trip document from trips; id is the document id, set after reading.
 */
public class Trip {
    private String id;
    private Timestamp startTime;
    private Area fromArea;
    private Area toArea;
    private int occupiedSeats;
    private int maxSeats;
    private String status;
    private Map<String, TripUser> users;
    /**
     * The same members as a list of ids. TripFilter's user(uid) queries this field with
     * whereArrayContains, so a member absent here is not found by that query.
     */
    private List<String> userIds;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Timestamp getStartTime() {
        return startTime;
    }

    public void setStartTime(Timestamp startTime) {
        this.startTime = startTime;
    }

    public Area getFromArea() {
        return fromArea;
    }

    public void setFromArea(Area fromArea) {
        this.fromArea = fromArea;
    }

    public Area getToArea() {
        return toArea;
    }

    public void setToArea(Area toArea) {
        this.toArea = toArea;
    }

    public int getOccupiedSeats() {
        return occupiedSeats;
    }

    public void setOccupiedSeats(int occupiedSeats) {
        this.occupiedSeats = occupiedSeats;
    }

    public int getMaxSeats() {
        return maxSeats;
    }

    public void setMaxSeats(int maxSeats) {
        this.maxSeats = maxSeats;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Keyed by user id.
     */
    public Map<String, TripUser> getUsers() {
        return users;
    }

    public void setUsers(Map<String, TripUser> users) {
        this.users = users;
    }

    public List<String> getUserIds() {
        return userIds;
    }

    public void setUserIds(List<String> userIds) {
        this.userIds = userIds;
    }

    /**
     * Membership is decided by the id list alone. userIds must be set, because a null list makes
     * contains throw a NullPointerException.
     */
    public boolean isWithUser(String uid) {
        return userIds.contains(uid);
    }
}
