package com.gardenex.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.gardenex.R;
import com.gardenex.TestSupport;
import com.gardenex.ui.main.MainActivity;
import com.gardenex.ui.profile.ProfileFragment;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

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
    static String signIn(String phone, String name) {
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
        db.b("users/" + uid + "/profile/" + uid).set(profile);
        return uid;
    }

    /** Runs the main looper until the condition holds (the backend answers on its own thread). */
    static void await(BooleanSupplier condition) {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            TestSupport.idle(100);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    static Fragment current(MainActivity activity) {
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
}
