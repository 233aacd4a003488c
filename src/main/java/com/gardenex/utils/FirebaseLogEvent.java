package com.gardenex.utils;

import android.content.Context;

/**
 * Notes which screen the user opened.
 */
public class FirebaseLogEvent {
    public static void logOpenedWindow(Context context, String window) {
        Log.v("opened window: " + window);
    }
}
