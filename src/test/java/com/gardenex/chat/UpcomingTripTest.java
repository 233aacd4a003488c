/*
 * Robolectric tests of the screen for a trip about to start. activeTrip grants location, signs in,
 * gives a companion a profile name and writes a trip half an hour ahead, then idles until
 * MainActivity shows UpcomingTripFragment. at() feeds a location fix through RxLocation and
 * renders again, which drives the in-place button and the meet-point picture. The tests check that
 * the ready state and the track are saved, and that the screen closes when the trip turns pending
 * or no longer lists the user.
 */
package com.gardenex.chat;

import static com.gardenex.TestSupport.current;
import static com.gardenex.TestSupport.map;
import static com.gardenex.chat.SignedIn.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.location.Location;
import android.widget.TextView;

import com.gardenex.R;
import com.gardenex.TestSupport;
import com.gardenex.ui.listTrips.ImageActivity;
import com.gardenex.ui.main.areas.MainFragment;
import com.gardenex.ui.main.MainActivity;
import com.gardenex.ui.meetpoint.UpcomingTripFragment;
import com.google.firebase.firestore.GeoPoint;
import com.google.firebase.firestore.DocumentSnapshot;
import com.patloew.rxlocation.RxLocation;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UpcomingTripTest {

    /** Signs in, a companion with a name, and my trip starting in half an hour, which the server opens and turns active. */
    private static MainActivity activeTrip(String uid, String tripId) {
        TestSupport.grantLocation();
        MainActivity activity = signIn(uid, "Anna");
        // The companion's uid is the user's plus x, so one activeTrip call gives two members, and
        // the companion's name can show in recyclerUsers.
        db.document("users/" + uid + "x/profile/" + uid + "x").set(map("fullName", "Gleb"));
        trip(tripId, 0.5, "created", uid, uid + "x");
        // The longer idle leaves time for the trip to become active and the fragment to open.
        TestSupport.idle(2000);
        return activity;
    }

    /** A location fix at this latitude, on the meet point's longitude. */
    private static void at(MainActivity activity, double latitude) {
        Location here = new Location("gps");
        here.setLatitude(latitude);
        here.setLongitude(98.297);
        // setLocation pushes the fix to the subscribers through RxLocation; the idle and the
        // render let the screen react before assertions.
        RxLocation.setLocation(here);
        TestSupport.idle(500);
        TestSupport.render(activity);
    }

    @Test
    public void activeTripOpensAndReadyIsSaved() {
        MainActivity activity = activeTrip("u1", "ut1");
        assertTrue(current(activity) instanceof UpcomingTripFragment);
        assertEquals("Patong", ((TextView) activity.findViewById(R.id.txtMeetPoint)).getText().toString());
        assertTrue(texts(activity.findViewById(R.id.recyclerUsers)).contains("Gleb"));
        at(activity, 7.9231); // 3 km away
        assertFalse(activity.findViewById(R.id.btnInPlace).isEnabled());
        // Near the meet point the picture and the map become visible.
        at(activity, 7.8962);
        assertTrue(activity.findViewById(R.id.imagePlace).isShown());
        assertTrue(activity.findViewById(R.id.map).isShown());
        // Tapping the picture starts ImageActivity; its intent is launched here to check that it
        // shows a preview.
        activity.findViewById(R.id.imagePlace).performClick();
        Intent photo = TestSupport.nextStarted();
        assertEquals(ImageActivity.class.getName(), photo.getComponent().getClassName());
        assertNotNull(TestSupport.launch(ImageActivity.class, photo).get().findViewById(R.id.imagePreview));

        // Pressing in-place writes status ready into the user's entry of the users map and adds
        // points to trips/ut1/coordinates, one of them carrying the last fix's latitude.
        activity.findViewById(R.id.btnInPlace).performClick();
        TestSupport.idle(1000);
        Map<?, ?> me = (Map<?, ?>) ((Map<?, ?>) db.document("trips/ut1").get().getResult().get("users")).get("u1");
        assertEquals("ready", me.get("status"));
        List<DocumentSnapshot> track = db.collection("trips/ut1/coordinates").get().getResult().getDocuments();
        assertEquals("u1", track.get(0).get("uid"));
        assertTrue(track.stream().anyMatch(point -> ((GeoPoint) point.get("coordinates")).getLatitude() == 7.8962));
    }

    @Test
    public void pendingTripClosesTheScreen() {
        MainActivity activity = activeTrip("u2", "ut2");
        assertTrue(current(activity) instanceof UpcomingTripFragment);
        // Turning the trip pending from outside brings back MainFragment.
        db.document("trips/ut2").update(map("status", "pending"));
        TestSupport.idle(1000);
        assertTrue(current(activity) instanceof MainFragment);
    }

    @Test
    public void tripWithoutMeShowsFailed() {
        MainActivity activity = activeTrip("u3", "ut3");
        assertTrue(current(activity) instanceof UpcomingTripFragment);
        // Rewriting the trip as active with only the companion removes the user, so the error
        // toast shows and MainFragment returns.
        trip("ut3", 0.5, "active", "u3x");
        assertEquals(activity.getString(R.string.toast_error_upcoming_trip), ShadowToast.getTextOfLatestToast());
        assertTrue(current(activity) instanceof MainFragment);
    }
}
