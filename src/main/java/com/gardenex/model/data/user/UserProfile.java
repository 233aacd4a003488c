/*
 * Holds a user's public profile as mapped from its document: name, photo, trip count, creation
 * time, trust rating and linked social networks. getListSocialNetworks turns the stored
 * provider-to-name map into SocialUser items.
 */
package com.gardenex.model.data.user;

import com.google.firebase.Timestamp;
import com.gardenex.model.request.SocialUser;

import java.util.ArrayList;
import java.util.List;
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
    /**
     * Keyed by provider, valued by user name; null when the document has no such field, which
     * getListSocialNetworks allows for.
     */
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

    /** The linked networks as SocialUser items; providers this app does not know are left out. */
    public List<SocialUser> getListSocialNetworks() {
        // A new list is built on each call, so changes to it do not reach this profile's map.
        List<SocialUser> list = new ArrayList<>();
        // A profile without social networks yields an empty list rather than null.
        if (socialNetworks == null) return list;
        for (Map.Entry<String, String> entry : socialNetworks.entrySet()) {
            // getByProvider gives null for a key it does not know. For example, {"vk": "name1",
            // "other": "name2"} yields one item, of the type for vk, named "name1".
            SocialUser.SocialNetworkType type = SocialUser.SocialNetworkType.getByProvider(entry.getKey());
            if (type == null) continue;
            SocialUser user = new SocialUser(type);
            user.setUserName(entry.getValue());
            // Items follow the map's iteration order, which the map type decides.
            list.add(user);
        }
        return list;
    }
}
