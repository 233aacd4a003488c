/*
 * Robolectric tests of the my-trips list reached from the drawer. Each test signs in through
 * SignedIn, writes trips and messages straight into Firestore, waits with TestSupport.idle, then
 * reads the rendered rows of the RecyclerView. myTrips opens the list and keeps only the rows that
 * hold a second action button, so header rows drop out. The first test covers both row actions and
 * a tap on a row; the second checks the drawer's unread badge and that it hides once the list
 * opens.
 */
package com.gardenex.chat;

import static com.gardenex.TestSupport.current;
import static com.gardenex.TestSupport.map;
import static com.gardenex.chat.SignedIn.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.gardenex.R;
import com.gardenex.TestSupport;
import com.gardenex.ui.main.MainActivity;
import com.gardenex.ui.trip.TripDetailFragment;
import com.gardenex.ui.listTrips.fragment.TripsFragment;
import com.google.firebase.Timestamp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyTripsTest {

    /**
     * Rows are picked by the btnActionTwo view, so only trip rows count; the views go stale once
     * another screen opens, which is why the first test calls this again.
     */
    private static List<View> myTrips(MainActivity activity) {
        openFromDrawer(activity, R.string.text_textview_mytrip);
        return rows(activity.findViewById(R.id.recycler), R.id.btnActionTwo);
    }

    @Test
    public void upcomingAndFinishedTripsWithTheirActions() {
        MainActivity activity = signIn("m1", "Anna");
        // One trip starts in 5 hours and one started 48 hours ago, each with m1 as its only
        // member, so the list holds two trip rows.
        trip("mt1", 5, "created", "m1");
        trip("mt2", -48, "created", "m1");
        List<View> rows = myTrips(activity);
        assertEquals(2, rows.size());

        // The second action of the first row starts an activity; nextStarted gives the intent it
        // launched, whose data is a navigation URI.
        rows.get(0).findViewById(R.id.btnActionTwo).performClick();
        TestSupport.idle(500);
        assertEquals("google.navigation:q=7.896100,98.297000", TestSupport.nextStarted().getDataString());

        // Trips of another user are written before the second row's first action opens the trips
        // list; both get the same freeSeats flag, so their status alone decides what is listed.
        trip("mt8", 24, "ok", "m2");
        trip("mt9", 48, "pending", "m2");
        for (String id : Arrays.asList("mt8", "mt9")) db.document("trips/" + id).update(map("freeSeats.more_than_3", true));
        rows.get(1).findViewById(R.id.btnActionOne).performClick();
        TestSupport.idle(1000);
        assertTrue(current(activity) instanceof TripsFragment);
        // The open trip under its day's header; the pending one is not listed.
        assertEquals(2, ((RecyclerView) current(activity).getView().findViewById(R.id.recycler)).getChildCount());

        // The rows are read again because the list was left for TripsFragment; tapping lrTop of
        // the first row opens the trip's detail.
        rows = myTrips(activity);
        rows.get(0).findViewById(R.id.lrTop).performClick();
        TestSupport.idle(1000);
        assertTrue(current(activity) instanceof TripDetailFragment);
    }

    @Test
    public void unreadTripMessagesAreCountedUntilMyTripsOpens() {
        MainActivity activity = signIn("m3", "Boris");
        // The message's readers list holds only its sender m4, so it is unread for m3 and the
        // badge shows +1.
        trip("mt3", 5, "created", "m3", "m4");
        db.collection("trips/mt3/chat/mt3/messages").add(map("uid", "m4", "fullName", "Vera", "text", "Hi",
                "date", Timestamp.now(), "messageReaders", new ArrayList<>(Arrays.asList("m4"))));
        TestSupport.idle(1000);
        View row = drawerRow(activity, R.string.text_textview_mytrip);
        assertEquals("+1", ((TextView) row.findViewById(R.id.counter)).getText().toString());
        // A trip joined as well: the badge counts both.
        activity.addCounter("myTripCounter");
        TestSupport.idle(500);
        row = drawerRow(activity, R.string.text_textview_mytrip);
        assertEquals("+2", ((TextView) row.findViewById(R.id.counter)).getText().toString());

        // Opening my trips clears the badge: the counter view turns GONE rather than showing +0.
        myTrips(activity);
        row = drawerRow(activity, R.string.text_textview_mytrip);
        assertEquals(View.GONE, row.findViewById(R.id.counter).getVisibility());
    }
}
