/** Stand-in for Play services' Status: a() the status message. */
package com.google.android.gms.common.api;

public class Status {
    private final String message;

    public Status(String message) {
        this.message = message;
    }

    /** Shrunk getStatusMessage(). */
    public String a() {
        return message;
    }
}
