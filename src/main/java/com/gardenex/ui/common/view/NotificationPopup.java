package com.gardenex.ui.common.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardenex.model.event.NotificationEvent;
import com.gardenex.utils.ViewUtils;

/**
 * A push shown over the top of the screen while the app is open: its title and message. A tap
 * closes it and goes to the click listener; untouched, it closes by itself after a few seconds.
 */
public class NotificationPopup extends LinearLayout {

    private static final long SHOW_TIME_MS = 5000;

    private final TextView title;
    private final TextView message;

    public NotificationPopup(Context context) {
        super(context);
        setOrientation(VERTICAL);
        int padding = (int) ViewUtils.toDp(getResources(), 16);
        setPadding(padding, padding, padding, padding);
        setBackgroundColor(Color.DKGRAY);
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        message = new TextView(context);
        message.setTextColor(Color.LTGRAY);
        addView(title);
        addView(message);
    }

    /** Puts a new popup at the top of the activity's content. */
    public static NotificationPopup show(Activity activity) {
        NotificationPopup popup = new NotificationPopup(activity);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(popup, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        popup.postDelayed(popup::dismiss, SHOW_TIME_MS);
        return popup;
    }

    public NotificationPopup setNotification(NotificationEvent event) {
        title.setText(event.getTitle());
        message.setText(event.getMessage());
        return this;
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        super.setOnClickListener(v -> {
            dismiss();
            listener.onClick(v);
        });
    }

    private void dismiss() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
