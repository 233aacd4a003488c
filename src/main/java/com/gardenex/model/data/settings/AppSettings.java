package com.gardenex.model.data.settings;

import com.google.firebase.Timestamp;

/**
 * App-wide settings from settings/GLOBAL: offline mode and when it ends, the distance in metres
 * that counts as being at the meet point, and the minutes before a trip when warnings start.
 */
public class AppSettings {
    public static final AppSettings DEFAULT = new AppSettings();

    private boolean offlineApp;
    private Timestamp timeToOnline;
    private long distanceToMeetPoint;
    private int timeToWarning;

    public boolean isOfflineApp() {
        return offlineApp;
    }

    public void setOfflineApp(boolean offlineApp) {
        this.offlineApp = offlineApp;
    }

    public Timestamp getTimeToOnline() {
        return timeToOnline;
    }

    public void setTimeToOnline(Timestamp timeToOnline) {
        this.timeToOnline = timeToOnline;
    }

    public long getDistanceToMeetPoint() {
        return distanceToMeetPoint;
    }

    public void setDistanceToMeetPoint(long distanceToMeetPoint) {
        this.distanceToMeetPoint = distanceToMeetPoint;
    }

    public int getTimeToWarning() {
        return timeToWarning;
    }

    public void setTimeToWarning(int timeToWarning) {
        this.timeToWarning = timeToWarning;
    }
}
