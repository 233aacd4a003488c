/*
 * String names for collections and entries, gathered in one class so every user spells them
 * identically. A value changed here changes the name everywhere at once, so it no longer matches
 * anything already stored under the old text.
 */
package com.gardenex.utils.constants;

public class Collection {
    public static final String MESSAGES = "messages";
    public static final String TAXI_AREAS = "taxi_areas";
    public static final String COORDINATES = "coordinates";
    public static final String USERS = "users";
    public static final String TRIPS = "trips";
    public static final String RATINGS = "ratings";
    public static final String CHAT = "chat";
    public static final String MEET_POINTS = "meet_points";
    public static final String REPORTS = "reports";
    public static final String PROFILE = "profile";
    public static final String SETTINGS = "settings";
    public static final String FIREBASE_TOKEN = "firebase_token";
    public static final String SUPPORT_CHATS = "support_chats";
}
