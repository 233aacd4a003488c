/**
 * Stand-in for Firestore's ListenerRegistration. Holds one
 * snapshot listener: on the main thread it gets the current snapshot, then a new one after each
 * write that changes what it reads, until removed.
 */
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

public class ListenerRegistration {
    private final Supplier<Object> read;
    private final EventListener<Object> listener;
    private Object last;
    private volatile boolean removed;

    ListenerRegistration(Supplier<Object> read, EventListener<Object> listener) {
        this.read = read;
        this.listener = listener;
    }

    void fire() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (removed) return;
            Object snapshot = read.get();
            if (snapshot.equals(last)) return;
            last = snapshot;
            listener.onEvent(snapshot, null);
        });
    }

    public void remove() {
        removed = true;
        FirebaseFirestore.listeners.remove(this);
    }
}
