package com.gardenex.ui.main;

import com.google.firebase.auth.FirebaseAuth;
import com.gardenex.Screens;
import com.gardenex.model.event.NotificationEvent;
import com.gardenex.ui.common.ToolbarActivity;
import com.gardenex.ui.common.view.NotificationPopup;
import com.gardenex.utils.Log;

import ru.terrakok.cicerone.Router;

public class NotificationHandler {
    private Router router;

    private ToolbarActivity getActivity() {
        return activity;
    }

    private ToolbarActivity activity;

    private NotificationHandler(ToolbarActivity activity, Router router) {
        this.activity = activity;
        this.router = router;
    }

    public static NotificationHandler create(ToolbarActivity activity, Router router) {
        return new NotificationHandler(activity, router);
    }


    public void handleNotification(NotificationEvent event) {
        switch (event.getNotificationSender()) {
            case Service:
                Log.v("checkNotification:service");
                if (isOtherUser(event))
                    NotificationPopup.show(getActivity()).setNotification(event).setOnClickListener(v -> handleCommand(event));
                break;
            case Activity:
                Log.v("checkNotification:activity");
                handleCommand(event);
                break;
            default:
        }
    }

    private boolean isOtherUser(NotificationEvent event) {
        String currentUserId = FirebaseAuth.getInstance().getCurrentUser().getUid();
        return event.getUserId() != null && !event.getUserId().equals(currentUserId);
    }

    private void handleCommand(NotificationEvent event) {
        switch (event.getCommand()) {
            case "joinTrip":
            case "leaveTrip":
                Log.v("handleNotificationEvent:" + event.getCommand());
                router.navigateTo(new Screens.TripDetailScreen(event.getTripId()));
                break;
        }
    }
}
