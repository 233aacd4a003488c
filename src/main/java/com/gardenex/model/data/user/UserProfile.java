package com.gardenex.model.data.user;

import com.google.firebase.Timestamp;

import java.util.Map;

/**
 * A user's public profile, from users/{uid}/profile/{uid}. socialNetworks maps a provider key
 * ("google", "facebook", "vk") to the user name on that network.
 */
public class UserProfile {
    private String fullName;
    private String photoURI;
    private int tripsAmount;
    private Timestamp createdAt;
    private int trustRating;
    private Map<String, String> socialNetworks;

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getPhotoURI() {
        return photoURI;
    }

    public void setPhotoURI(String photoURI) {
        this.photoURI = photoURI;
    }

    public int getTripsAmount() {
        return tripsAmount;
    }

    public void setTripsAmount(int tripsAmount) {
        this.tripsAmount = tripsAmount;
    }

    public Timestamp getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Timestamp createdAt) {
        this.createdAt = createdAt;
    }

    public int getTrustRating() {
        return trustRating;
    }

    public void setTrustRating(int trustRating) {
        this.trustRating = trustRating;
    }

    public Map<String, String> getSocialNetworks() {
        return socialNetworks;
    }

    public void setSocialNetworks(Map<String, String> socialNetworks) {
        this.socialNetworks = socialNetworks;
    }
}
