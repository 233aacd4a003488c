/*
 * Fluent builder for a notification that carries a sender kind, a title, a message and a string
 * key-value data map. Each setter returns this, so calls can be chained. Named getters such as
 * getTripId read fixed keys from the map and return null when a key is absent. toString prints the
 * title, the message and each of those keyed values.
 */
package com.gardenex.model.event;

import java.util.HashMap;
import java.util.Map;

public class NotificationEvent {

    public enum NotificationSender {
        Service, Activity
    }

    private NotificationSender notificationSender;
    private String title;
    private String message;
    private Map<String, String> data;

    public NotificationEvent() {
        // Starts with an empty map so value() can add entries before any data() call.
        this.data = new HashMap<>();
    }

    public NotificationEvent notificationSender(NotificationSender notificationSender) {
        this.notificationSender = notificationSender;
        return this;
    }

    public NotificationEvent title(String title) {
        this.title = title;
        return this;
    }

    public NotificationEvent message(String message) {
        this.message = message;
        return this;
    }


    /**
     * A duplicate key overwrites the earlier value.
     */
    public NotificationEvent value(String key, String value) {
        this.data.put(key, value);
        return this;
    }

    /**
     * Replaces the whole map instead of merging, so entries added earlier through value() are
     * dropped and later value() calls write into the caller's map. Passing null makes value() and
     * every key getter throw a NullPointerException.
     */
    public NotificationEvent data(Map<String, String> data) {
        this.data = data;
        return this;
    }

    public NotificationSender getNotificationSender() {
        return notificationSender;
    }

    public Map<String, String> getData() {
        return data;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getTripId() {
        return getData().get("tripId");
    }

    public String getUserId() {
        return getData().get("userId");
    }

    public String getSecretCode() {
        return getData().get("secretCode");
    }

    public String getPhoneNumber() {
        return getData().get("phoneNumber");
    }

    public String getPhotoUri() {
        return getData().get("photoUri");
    }

    public String getCommand() {
        return getData().get("command");
    }

    @Override
    public String toString() {
        // Absent keys print as null inside the quotes, because string concatenation renders a null
        // reference that way.
        return "NotificationEvent{" +
                "title='" + title + '\'' +
                ", message='" + message + '\'' +
                ", tripId='" + getTripId() + '\'' +
                ", userId='" + getUserId() + '\'' +
                ", secretCode='" + getSecretCode() + '\'' +
                ", phoneNumber='" + getPhoneNumber() + '\'' +
                ", photoUri='" + getPhotoUri() + '\'' +
                ", command='" + getCommand() + '\'' +
                '}';
    }
}
