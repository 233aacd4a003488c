/** Stand-in for Firebase Messaging's FirebaseMessaging under its shrunk name: a() getInstance, a(topic) subscribeToTopic, b(topic) unsubscribeFromTopic. */
package com.google.firebase.messaging;

import java.util.HashSet;
import java.util.Set;

public class a_2 {
    static final Set<String> topics = new HashSet<>();

    public static FirebaseMessaging a() {
        return FirebaseMessaging.getInstance();
    }

    public void a(String topic) {
        synchronized (topics) {
            topics.add(topic);
        }
    }

    public void b(String topic) {
        synchronized (topics) {
            topics.remove(topic);
        }
    }
}
