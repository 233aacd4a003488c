/*
 * Premium access state: a count and an expiry Timestamp, with leftDays turning the expiry into
 * whole days remaining from now.
 */
package com.gardenex.model.user;

import com.google.firebase.Timestamp;
import com.gardenex.utils.Log;
import com.gardenex.utils.TimeUtils;

import java.util.Date;

public class PremiumTicket {
    /**
     * 86,400,000 ms; the trailing L makes the last multiplication long arithmetic.
     */
    private static Long ONE_DAY_MILLIS = 1000 * 60 * 60 * 24L;
    private int count;
    private Timestamp until;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public Timestamp getUntil() {
        return until;
    }

    public int leftDays() {
        Date startDate = getUntil().toDate();
        Date endDate = new Date();
        Log.w("premium time: " + TimeUtils.formatDateWithTime(startDate));
        Log.w("current time: " + TimeUtils.formatDateWithTime(endDate));
        // An expiry that has already passed yields 0 rather than a negative count.
        if (!TimeUtils.greaterThanOrEqualDate(startDate, endDate)) return 0;
        // Rounds up, so any leftover part of a day counts as a full day: 1.5 days left gives 2,
        // and one millisecond left gives 1.
        return (int)Math.ceil((float)(startDate.getTime() - endDate.getTime())/ONE_DAY_MILLIS);
    }

    public void setUntil(Timestamp until) {
        this.until = until;
    }



    @Override
    public String toString() {
        return "Premium{" +
                "count=" + count +
                ", until=" + (until == null ? null : until.toDate().getTime()) +
                '}';
    }
}
