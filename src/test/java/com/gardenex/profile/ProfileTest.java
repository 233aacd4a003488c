package com.gardenex.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.gardenex.R;
import com.gardenex.TestSupport;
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
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private static final FirebaseFirestore db = FirebaseFirestore.getInstance();

    @Before
    public void setUp() {
        TestSupport.startBackend();
        TestSupport.grantLocation();
    }

    /** Signs in a new user of that phone with a name and no tickets; gives the uid. */
    public static String signIn(String phone, String name) {
        String uid = FirebaseAuth.userForPhone(phone).a();
        FirebaseAuth.getInstance().a(FirebaseAuth.createCustomToken(uid));
        Map<String, Object> count = new HashMap<>();
        count.put("count", 0);
        Map<String, Object> tickets = new HashMap<>();
        tickets.put("free", count);
        tickets.put("paid", count);
        Map<String, Object> premium = new HashMap<>(count);
        premium.put("until", Timestamp.now());
        tickets.put("premium", premium);
        Map<String, Object> user = new HashMap<>();
        user.put("phoneNumber", phone);
        user.put("tickets", tickets);
        db.b("users/" + uid).set(user);
        Map<String, Object> profile = new HashMap<>();
        profile.put("fullName", name);
        profile.put("createdAt", Timestamp.now());
        profile.put("tripsAmount", 2);
        db.b("users/" + uid + "/profile/" + uid).set(profile);
        return uid;
    }

    /** Runs the main looper until the condition holds (the backend answers on its own thread). */
    public static void await(BooleanSupplier condition) {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            TestSupport.idle(100);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Opens the trip detail of a trip of that user, as tapping its push does, on a new MainActivity. */
    public static MainActivity openTripOf(String uid, String tripId) {
        Map<String, Object> user = new HashMap<>();
        user.put("uid", uid);
        user.put("seats", 1);
        Map<String, Object> trip = new HashMap<>();
        trip.put("startTime", new Timestamp(new java.util.Date(System.currentTimeMillis() + 3600000)));
        trip.put("fromArea", db.b("taxi_areas/patong").d().getResult().getData());
        trip.put("toArea", db.b("taxi_areas/kata").d().getResult().getData());
        trip.put("occupiedSeats", 1);
        trip.put("maxSeats", 4);
        trip.put("status", "created");
        trip.put("users", java.util.Collections.singletonMap(uid, user));
        trip.put("userIds", java.util.Collections.singletonList(uid));
        db.b("trips/" + tripId).set(trip);
        EventBus.getDefault().d(new NotificationEvent().notificationSender(NotificationEvent.NotificationSender.Activity)
                .value("tripId", tripId).value("command", "joinTrip"));
        MainActivity activity = TestSupport.launch(MainActivity.class, new Intent()).get();
        TestSupport.render(activity);
        return activity;
    }

    static void clickAvatar(MainActivity activity) {
        ((ViewGroup) activity.findViewById(R.id.usersAvatar)).getChildAt(0).performClick();
        TestSupport.idle(1000);
        await(() -> ((TextView) activity.findViewById(R.id.countTrip)).getText().length() > 0);
    }

    public static Fragment current(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void linkGoogleThenUnlink() {
        String uid = signIn("+79990001701", "Анна");
        MainActivity activity = TestSupport.launch(MainActivity.class, new Intent()).get();
        activity.findViewById(R.id.profileHeader).performClick();
        TestSupport.idle(1000);
        ProfileFragment profile = (ProfileFragment) current(activity);

        GoogleSignInApi.setAccount("anna@example.com", "google-anna");
        profile.getView().findViewById(R.id.btnGooglePlus).performClick();
        Intent signIn = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK, new Intent());
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(String.format(activity.getString(R.string.toast_success_link), activity.getString(R.string.social_google)),
                ShadowToast.getTextOfLatestToast());
        RecyclerView list = profile.getView().findViewById(R.id.recyclerSoc);
        await(() -> list.getAdapter().getItemCount() == 1);
        TestSupport.render(activity);

        list.getChildAt(0).findViewById(R.id.deleteSocNet).performClick();
        TestSupport.idle(1000);
        assertNull(db.b("users/" + uid + "/profile/" + uid).d().getResult().get("socialNetworks.google"));
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void rateAnotherUserThenReopen() {
        String other = signIn("+79990001902", "Борис");
        String me = signIn("+79990001901", "Вера");
        MainActivity activity = openTripOf(other, "trip19");
        clickAvatar(activity);
        assertEquals("2", ((TextView) activity.findViewById(R.id.countTrip)).getText().toString());
        RatingBar rating = activity.findViewById(R.id.rating);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cardRating).getVisibility());

        rating.setRating(4f);
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.toast_message_success_update_rating), ShadowToast.getTextOfLatestToast());
        assertEquals(4.0, ((Number) db.b("users/" + other + "/ratings/" + me).d().getResult().get("rating")).doubleValue(), 0);

        activity.onBackPressed();
        TestSupport.idle(1000);
        TestSupport.render(activity);
        clickAvatar(activity);
        assertEquals(4f, ((RatingBar) activity.findViewById(R.id.rating)).getRating(), 0);
    }
}
