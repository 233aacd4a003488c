/**
 * Stand-in for Firebase Messaging's FirebaseMessaging: getInstance(), subscribeToTopic(topic),
 * unsubscribeFromTopic(topic); the topics this device is subscribed to are kept here.
 *
 * For the backend stand-in (same process): sendToTopic(topic, data, title, body) and
 * sendToToken(token, data, title, body) push a message with a notification part to this device
 * when it is subscribed to the topic, or when the token is its FirebaseInstanceId token. The
 * message reaches the app's service that handles the action com.google.firebase.MESSAGING_EVENT
 * (found through the PackageManager), onMessageReceived(message) on the main thread.
 */
package com.google.firebase.messaging;

import android.app.ActivityThread;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.iid.FirebaseInstanceId;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class FirebaseMessaging {
    static final Set<String> topics = new HashSet<>();
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public void subscribeToTopic(String topic) {
        synchronized (topics) {
            topics.add(topic);
        }
    }

    public void unsubscribeFromTopic(String topic) {
        synchronized (topics) {
            topics.remove(topic);
        }
    }

    public static void sendToTopic(String topic, Map<String, String> data, String title, String body) {
        synchronized (topics) {
            if (!topics.contains(topic)) return;
        }
        deliver(data, title, body);
    }

    public static void sendToToken(String token, Map<String, String> data, String title, String body) {
        if (token.equals(FirebaseInstanceId.getInstance().getToken())) deliver(data, title, body);
    }

    private static void deliver(Map<String, String> data, String title, String body) {
        RemoteMessage message = new RemoteMessage(new HashMap<>(data), new RemoteMessage.Notification(title, body));
        new Handler(Looper.getMainLooper()).post(() -> {
            Context context = ActivityThread.currentApplication();
            Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName());
            for (ResolveInfo info : context.getPackageManager().queryIntentServices(intent, 0)) {
                try {
                    ((FirebaseMessagingService) Class.forName(info.serviceInfo.name).getDeclaredConstructor().newInstance()).onMessageReceived(message);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Can't start " + info.serviceInfo.name, e);
                }
            }
        });
    }
}
