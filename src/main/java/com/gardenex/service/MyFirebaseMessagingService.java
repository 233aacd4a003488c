/*
 * Turns each incoming push message into a sticky NotificationEvent on the default EventBus, tagged
 * as coming from the service, so a subscriber that registers later still gets the latest one.
 */
package com.gardenex.service;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.gardenex.model.event.NotificationEvent;

import org.greenrobot.eventbus.EventBus;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Title and body are null when the message carries only a data payload.
        EventBus.getDefault().postSticky(new NotificationEvent().notificationSender(NotificationEvent.NotificationSender.Service)
                .title(remoteMessage.getNotification() == null ? null : remoteMessage.getNotification().getTitle())
                .message(remoteMessage.getNotification() == null ? null : remoteMessage.getNotification().getBody())
                .data(remoteMessage.getData()));
    }
}
