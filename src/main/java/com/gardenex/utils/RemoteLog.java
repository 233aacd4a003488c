package com.gardenex.utils;

import com.google.firebase.Timestamp;
import com.gardenex.service.prefs.AppPreferences;
import com.gardenex.utils.rx.RxFirestore;

import io.reactivex.Completable;

import java.util.HashMap;
import java.util.Map;

/**
 * Steps of sign-in, registration and payment for the backend to read: send() makes an entry of the
 * "logs" collection with the device's shortId and the time, written when its subscribe() is called.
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
        return new Entry(RxFirestore.add("logs", entry).ignoreElements());
    }

    public static class Entry {
        private final Completable write;

        Entry(Completable write) {
            this.write = write;
        }

        /**
         * Writes the entry; a failed write is only logged here.
         */
        public io.reactivex.disposables.Disposable subscribe() {
            return write.subscribe(() -> {
            }, error -> Log.w("remote log not written", error));
        }
    }
}
