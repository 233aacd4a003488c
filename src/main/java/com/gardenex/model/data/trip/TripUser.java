package com.gardenex.model.data.trip;

import com.gardenex.model.data.entity.UserCoordinates;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One entry of a trip's users map. userCoordinates is the track recorded on this device; it is not
 * part of the trip document.
 */
public class TripUser {
    private String uid;
    private String photoURI;
    private Integer seats;
    private String status;
    private List<UserCoordinates> userCoordinates = new ArrayList<>();

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPhotoURI() {
        return photoURI;
    }

    public void setPhotoURI(String photoURI) {
        this.photoURI = photoURI;
    }

    public Integer getSeats() {
        return seats;
    }

    public void setSeats(Integer seats) {
        this.seats = seats;
    }

    /**
     * null, "on_way", "ready" or "reported".
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<UserCoordinates> getUserCoordinates() {
        return userCoordinates;
    }

    /**
     * This user's whole entry under "users.<uid>", for an update of the trip document.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> user = new HashMap<>();
        user.put("uid", uid);
        if (photoURI != null) {
            user.put("photoURI", photoURI);
        }
        user.put("seats", seats);
        user.put("status", status);
        Map<String, Object> map = new HashMap<>();
        map.put("users." + uid, user);
        return map;
    }
}
