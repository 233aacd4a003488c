package com.gardenex.utils;

/**
 * The app's log under one tag: v for the course of a job, w for what went wrong.
 */
public class Log {
    private static final String TAG = "gardenex";

    public static void v(String message) {
        android.util.Log.v(TAG, String.valueOf(message));
    }

    public static void w(String message) {
        android.util.Log.w(TAG, String.valueOf(message));
    }

    public static void w(String message, Throwable error) {
        android.util.Log.w(TAG, message, error);
    }
}
