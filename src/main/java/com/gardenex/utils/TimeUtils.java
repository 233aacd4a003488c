/*
 * Static helpers over Date, Calendar and the Firebase Timestamp. Day shifts go through Calendar in
 * the default time zone, while hour shifts add milliseconds to the current time. Each format call
 * builds a new SimpleDateFormat in the default locale.
 */
package com.gardenex.utils;

import android.content.Context;

import com.google.firebase.Timestamp;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates for trips, chats and timers: shifts from now, comparisons and the texts the screens show.
 */
public class TimeUtils {
    /**
     * Millisecond units used by the hour shift, the minute comparison and the timer texts.
     */
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;

    public static Timestamp toTimestamp(Date date) {
        return new Timestamp(date);
    }

    public static Date plusHours(int hours) {
        // HOUR is a long, so hours * HOUR is computed as a long and does not overflow int.
        return new Date(System.currentTimeMillis() + hours * HOUR);
    }

    public static Date plusDays(int days) {
        return plusDays(new Date(), days);
    }

    public static Date plusDays(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar adds calendar days, so across a daylight-saving change the time of day stays
        // the same while the gap in milliseconds is not 24 hours.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    public static Date minusDays(Date date, int days) {
        return plusDays(date, -days);
    }

    /**
     * The day of date at the hour and minute of time, with no seconds.
     */
    public static Date setTime(Date date, Date time) {
        Calendar clock = Calendar.getInstance();
        clock.setTime(time);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, clock.get(Calendar.HOUR_OF_DAY));
        calendar.set(Calendar.MINUTE, clock.get(Calendar.MINUTE));
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * Same minute.
     */
    public static boolean equals(Date first, Date second) {
        // Integer division gives whole minutes since the epoch, so 10:00:01 and 10:00:59 are
        // equal, but 10:00:59 and 10:01:00 are not.
        return first.getTime() / MINUTE == second.getTime() / MINUTE;
    }

    public static boolean greaterThanOrEqualDate(Date first, Date second) {
        // Inclusive, so equal dates give true; the same holds for lessThanOrEqualDate.
        return !first.before(second);
    }

    public static boolean lessThanOrEqualDate(Date first, Date second) {
        return !first.after(second);
    }

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String formatDate(Date date) {
        return format(date, "dd.MM.yyyy");
    }

    public static String formatDate(Context context, Date date) {
        return android.text.format.DateFormat.getLongDateFormat(context).format(date);
    }

    public static String formatDateWithTime(Date date) {
        return format(date, "dd.MM.yyyy HH:mm");
    }

    public static String formatHourAndMinutes(Date date) {
        return format(date, "HH:mm");
    }

    /**
     * "today", "tomorrow" or "yesterday", which the screens translate, or else the date.
     */
    public static String formatDay(Context context, Date date) {
        // Comparing yyyyMMdd strings checks only the calendar day in the default zone and ignores
        // the time of day.
        String day = format(date, "yyyyMMdd");
        if (day.equals(format(new Date(), "yyyyMMdd"))) return "today";
        if (day.equals(format(plusDays(1), "yyyyMMdd"))) return "tomorrow";
        if (day.equals(format(plusDays(-1), "yyyyMMdd"))) return "yesterday";
        return formatDate(context, date);
    }

    /**
     * Minutes and seconds, e.g. "04:05".
     */
    public static String formatProcessTimerSmall(long millis) {
        // Minutes do not wrap at 60; e.g. 3,845,000 ms gives 3845000 / 60000 = 64 and 3845 % 60 =
        // 5, so the text is "64:05".
        return String.format(Locale.getDefault(), "%02d:%02d", millis / MINUTE, millis / 1000 % 60);
    }

    /**
     * Hours, minutes and seconds, e.g. "26:04:05".
     */
    public static String formatProcessTimerFull(long millis) {
        // Hours do not wrap into days; minutes and seconds are each taken modulo 60.
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", millis / HOUR, millis / MINUTE % 60, millis / 1000 % 60);
    }
}
