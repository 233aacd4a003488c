package com.gardenex.utils;

import com.google.firebase.Timestamp;
import com.gardenex.service.prefs.AppPreferences;
import com.gardenex.utils.rx.RxFirestore;

import io.d.b_2;

import java.util.HashMap;
import java.util.Map;

/**
 * Steps of sign-in, registration and payment for the backend to read: send() makes an entry of the
 * "logs" collection with the device's shortId and the time, written when its f() is called.
 */
public class RemoteLog {
    private final AppPreferences preferences;

    public RemoteLog(AppPreferences preferences) {
        this.preferences = preferences;
    }

    public Entry send(String topic, String method, String message) {
        Map<String, Object> entry = new HashMap<>();
        entry.put("shortId", preferences.getShortId());
        entry.put("time", Timestamp.now());
        entry.put("topic", topic);
        entry.put("method", method);
        entry.put("message", message);
        return new Entry(RxFirestore.add("logs", entry).c());
    }

    public static class Entry {
        private final b_2 write;

        Entry(b_2 write) {
            this.write = write;
        }

        /**
         * Writes the entry; a failed write is only logged here.
         */
        public io.d.b.b_2 f() {
            return write.a(() -> {
            }, error -> Log.w("remote log not written", error));
        }
    }
}
