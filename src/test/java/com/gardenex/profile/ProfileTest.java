/*
 * Robolectric tests of the profile screen: linking and unlinking a Google account, and rating
 * another trip member from their profile. signIn maps a phone to a uid, seeds that user through
 * SignedIn.seed and rewrites the profile with a creation time and a trip count. openTripOf writes
 * a trip two hours ahead with a single member and posts a sticky NotificationEvent before
 * launching MainActivity, so the new activity opens that trip's detail. clickAvatar opens the
 * first member's profile and waits until its trip count is filled.
 */
package com.gardenex.profile;

import static com.gardenex.TestSupport.await;
import static com.gardenex.TestSupport.current;
import static com.gardenex.TestSupport.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.gardenex.R;
import com.gardenex.TestSupport;
import com.gardenex.chat.SignedIn;
import com.gardenex.ui.main.MainActivity;
import com.gardenex.ui.profile.ProfileFragment;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;
import com.gardenex.model.event.NotificationEvent;
import org.greenrobot.eventbus.EventBus;
import java.util.Collections;
import java.util.Date;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * It is the same FirebaseFirestore.getInstance() the helpers write to, so reads here see their
     * data.
     */
    private static final FirebaseFirestore db = FirebaseFirestore.getInstance();

    @Before
    public void setUp() {
        // Each test starts the backend and grants location before any sign-in.
        TestSupport.startBackend();
        TestSupport.grantLocation();
    }

    /** Signs in a new user of that phone with a name and no tickets; gives the uid. */
    public static String signIn(String phone, String name) {
        // The uid comes from the phone; seed then signs that uid in with a name and no tickets.
        String uid = FirebaseAuth.userForPhone(phone).getUid();
        SignedIn.seed(uid, phone, name, 0);
        // This set replaces the profile that seed wrote, adding createdAt and a tripsAmount of 0.
        db.document("users/" + uid + "/profile/" + uid).set(map("fullName", name, "createdAt", Timestamp.now(), "tripsAmount", 0));
        return uid;
    }

    /** Opens the trip detail of a trip of that user, as tapping its push does, on a new MainActivity. */
    public static MainActivity openTripOf(String uid, String tripId) {
        db.document("trips/" + tripId).set(map("startTime", new Timestamp(new Date(System.currentTimeMillis() + 7200000)),
                "fromArea", db.document("taxi_areas/patong").get().getResult().getData(),
                "toArea", db.document("taxi_areas/kata").get().getResult().getData(),
                "occupiedSeats", 1, "maxSeats", 4, "status", "created",
                "users", map(uid, map("uid", uid, "seats", 1)), "userIds", Collections.singletonList(uid)));
        // The event is posted sticky before the launch, so the activity created afterwards still
        // receives it; its tripId and joinTrip command lead to the detail screen.
        EventBus.getDefault().postSticky(new NotificationEvent().notificationSender(NotificationEvent.NotificationSender.Activity)
                .value("tripId", tripId).value("command", "joinTrip"));
        MainActivity activity = TestSupport.launch(MainActivity.class, new Intent()).get();
        TestSupport.render(activity);
        return activity;
    }

    static void clickAvatar(MainActivity activity) {
        ((ViewGroup) activity.findViewById(R.id.usersAvatar)).getChildAt(0).performClick();
        TestSupport.idle(1000);
        // The count text stays empty until the profile has loaded, so a non-empty text marks the
        // load.
        await(() -> ((TextView) activity.findViewById(R.id.countTrip)).getText().length() > 0);
    }

    @Test
    public void linkGoogleThenUnlink() {
        String uid = signIn("+79990001701", "Анна");
        MainActivity activity = TestSupport.launch(MainActivity.class, new Intent()).get();
        activity.findViewById(R.id.profileHeader).performClick();
        TestSupport.idle(1000);
        ProfileFragment profile = (ProfileFragment) current(activity);

        // setAccount sets which Google account the sign-in returns; the result is then fed back as
        // RESULT_OK.
        GoogleSignInApi.setAccount("anna@example.com", "google-anna");
        profile.getView().findViewById(R.id.btnGooglePlus).performClick();
        // The sign-in intent was started for a result, so it is handed straight back through the
        // shadow to finish linking.
        Intent signIn = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK, new Intent());
        await(() -> ShadowToast.getLatestToast() != null);
        // The toast is the link-success format string filled with the Google name.
        assertEquals(String.format(activity.getString(R.string.toast_success_link), activity.getString(R.string.social_google)),
                ShadowToast.getTextOfLatestToast());
        RecyclerView list = profile.getView().findViewById(R.id.recyclerSoc);
        // The linked account shows as one row, read after render so that its child views exist.
        await(() -> list.getAdapter().getItemCount() == 1);
        TestSupport.render(activity);
        assertEquals("anna@example.com", ((TextView) list.getChildAt(0).findViewById(R.id.userName)).getText().toString());

        // Deleting the row removes socialNetworks.google from the profile document and empties the
        // list.
        list.getChildAt(0).findViewById(R.id.deleteSocNet).performClick();
        TestSupport.idle(1000);
        assertNull(db.document("users/" + uid + "/profile/" + uid).get().getResult().get("socialNetworks.google"));
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void rateAnotherUserThenReopen() {
        String other = signIn("+79990001902", "Борис");
        String me = signIn("+79990001901", "Вера");
        MainActivity activity = openTripOf(other, "trip19");
        clickAvatar(activity);
        assertEquals("1", ((TextView) activity.findViewById(R.id.countTrip)).getText().toString());
        RatingBar rating = activity.findViewById(R.id.rating);
        // The rating card is visible on another user's profile.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cardRating).getVisibility());

        // Setting the rating saves it at users/{other}/ratings/{me}, where it reads back as 4.0,
        // and shows a success toast.
        rating.setRating(4f);
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.toast_message_success_update_rating), ShadowToast.getTextOfLatestToast());
        assertEquals(4.0, ((Number) db.document("users/" + other + "/ratings/" + me).get().getResult().get("rating")).doubleValue(), 0);

        // Back closes the profile; opening it again loads the saved rating into the bar.
        activity.onBackPressed();
        TestSupport.idle(1000);
        TestSupport.render(activity);
        clickAvatar(activity);
        assertEquals(4f, ((RatingBar) activity.findViewById(R.id.rating)).getRating(), 0);
    }
}
