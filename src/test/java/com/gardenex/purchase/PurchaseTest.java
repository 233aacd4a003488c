package com.gardenex.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.b.a.a.a.c_2;
import com.gardenex.R;
import com.gardenex.TestSupport;
import com.gardenex.profile.ProfileTest;
import com.gardenex.ui.main.MainActivity;
import com.gardenex.ui.purchase.PurchaseFragment2;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    private static final FirebaseFirestore db = FirebaseFirestore.getInstance();

    @Before
    public void setUp() {
        TestSupport.startBackend();
        TestSupport.grantLocation();
    }

    /** Opens card 2 (one trip), reads its rules and confirms them. */
    private static void buyOneTrip(MainActivity activity) {
        View card = activity.findViewById(R.id.cardTwo);
        card.performClick();
        TestSupport.idle(3000);
        card.findViewById(R.id.btnCard).performClick();
        TestSupport.idle(1000);
        activity.findViewById(R.id.btnCompleteReadRule).performClick();
        TestSupport.idle(1000);
        TestSupport.render(activity);
    }

    @SuppressWarnings("unchecked")
    private static List<String> userIds(String tripId) {
        return (List<String>) db.b("trips/" + tripId).d().getResult().get("userIds");
    }

    @Test
    public void unpaidJoinStaysUnpaidThenBoughtTicketJoins() {
        String other = ProfileTest.signIn("+79990002002", "Ева");
        String me = ProfileTest.signIn("+79990002001", "Жанна");
        MainActivity activity = ProfileTest.openTripOf(other, "trip20");
        View seat = ((ViewGroup) activity.findViewById(R.id.seats)).getChildAt(0);
        seat.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        activity.findViewById(R.id.btnJoin).performClick();
        TestSupport.idle(1000);
        TestSupport.render(activity);
        assertTrue(ProfileTest.current(activity) instanceof PurchaseFragment2);

        buyOneTrip(activity);
        assertEquals(activity.getString(R.string.toast_message_error_purchase), ShadowToast.getTextOfLatestToast());
        assertTrue(ProfileTest.current(activity) instanceof PurchaseFragment2);
        assertEquals(1, userIds("trip20").size());

        c_2.markPurchased("one_time_meeting");
        buyOneTrip(activity);
        ProfileTest.await(() -> userIds("trip20").contains(me));
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.toast_message_success_purchase)));
        assertTrue(userIds("trip20").contains(me));
    }
}
