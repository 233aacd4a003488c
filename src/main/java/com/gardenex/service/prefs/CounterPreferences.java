/*
 * Keeps named integer counters in a private preferences file; a key not yet written reads as 0,
 * and each change is saved with apply.
 */
package com.gardenex.service.prefs;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;

public class CounterPreferences extends ContextWrapper {

    private SharedPreferences pref;

    public CounterPreferences(Context base) {
        super(base);
        pref = getSharedPreferences(PREF_NAME, MODE_PRIVATE);
    }

    /**
     * Adds value to the stored count; a negative value lowers it without the floor that decrement
     * applies.
     */
    public void increment(String param, int value) {
        pref.edit().putInt(param, pref.getInt(param, 0) + value).apply();
    }

    public void decrement(String param, int value) {
        int newValue = pref.getInt(param, 0) - value;
        // The result is floored at 0, so decrementing 3 by 5 stores 0, not -2.
        if (newValue < 0)
            newValue = 0;

        pref.edit().putInt(param, newValue).apply();
    }

    public void resetCounter(String param) {
        pref.edit().putInt(param, 0).apply();
    }

    /**
     * Only the three named counters are zeroed; other keys passed to increment keep their values.
     */
    public void resetAll() {
        resetCounter(SUPPORT_CHAT_COUNTER);
        resetCounter(MY_TRIP_COUNTER);
        resetCounter(CHAT_COUNTER);
    }

    public int getCounter(String param) {
        return pref.getInt(param, 0);
    }

    public static final String CHAT_COUNTER = "chatCounter";
    public static final String MY_TRIP_COUNTER = "myTripCounter";
    public static final String SUPPORT_CHAT_COUNTER = "supportChatCounter";

    private static final String PREF_NAME = "counter_pref"; // имя настроек
}
