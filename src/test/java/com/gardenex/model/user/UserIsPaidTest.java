package com.gardenex.model.user;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.firebase.Timestamp;

import java.util.Date;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The purchase gate that creating and joining a trip rest on. */
@RunWith(RobolectricTestRunner.class)
public class UserIsPaidTest {
    private static final long DAY = 24 * 60 * 60 * 1000L;

    /** A user as read from users/{uid}, with a premium period ending untilFromNow ms from now. */
    private static User user(int free, int paid, int premium, long untilFromNow) {
        User user = new User();
        Tickets tickets = user.getTickets();
        tickets.getFree().setCount(free);
        tickets.getPaid().setCount(paid);
        tickets.getPremium().setCount(premium);
        tickets.getPremium().setUntil(new Timestamp(new Date(System.currentTimeMillis() + untilFromNow)));
        return user;
    }

    @Test
    public void aTicketMakesAUserPaid() {
        assertTrue(user(1, 0, 0, -DAY).isPaid());
    }

    @Test
    public void withoutTicketsOnlyAPremiumPeriodNotYetEndedCounts() {
        assertTrue(user(0, 0, 0, DAY).isPaid());
        assertFalse(user(0, 0, 0, -DAY).isPaid());
    }
}
