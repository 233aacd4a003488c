/*
 * Covers where CheckActivity sends the user on launch, and what the intro and offline screens do.
 * check() launches CheckActivity with location granted, requires it to finish, and returns the
 * class of the activity it started. Tests steer that choice beforehand through the signed-in user,
 * the first-launch flag in base_pref or the global settings document. setUp starts the backend and
 * signs out, so every test begins with no user.
 */
package com.gardenex.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.gardenex.R;
import com.gardenex.TestSupport;
import com.gardenex.ui.auth.AuthActivity;
import com.gardenex.ui.check.CheckActivity;
import com.gardenex.ui.intro.AppIntroActivity;
import com.gardenex.ui.main.MainActivity;
import com.gardenex.ui.offline.OfflineActivity;
import com.gardenex.ui.reg.AcquaintanceActivity;
import com.google.firebase.Timestamp;
import com.karumi.dexter.DexterActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Collections;
import java.util.Date;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/** Routing from the launcher, the intro, the offline notice. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final FirebaseFirestore db = FirebaseFirestore.getInstance();

    @Before
    public void setUp() {
        TestSupport.startBackend();
        FirebaseAuth.getInstance().signOut();
    }

    private static void seen() {
        // Clears the first-launch flag that CheckActivity reads from base_pref, so it routes past
        // the intro.
        RuntimeEnvironment.getApplication().getSharedPreferences("base_pref", Context.MODE_PRIVATE)
                .edit().putBoolean("IsFirstTimeLaunch", false).commit();
    }

    private static String check() {
        TestSupport.grantLocation();
        // CheckActivity only routes and must finish itself. A null return means it started
        // nothing.
        Activity check = TestSupport.launch(CheckActivity.class, new Intent()).get();
        assertTrue(check.isFinishing());
        Intent next = TestSupport.nextStarted();
        return next == null ? null : next.getComponent().getClassName();
    }

    private void signIn(String uid, String fullName) {
        // Writes the users document with a phone number and, unless fullName is null, the profile
        // name, then signs in with a custom token for that uid.
        db.document("users/" + uid).set(Collections.singletonMap("phoneNumber", "+7000" + uid));
        if (fullName != null) db.document("users/" + uid + "/profile/" + uid).set(Collections.singletonMap("fullName", fullName));
        FirebaseAuth.getInstance().signInWithCustomToken(FirebaseAuth.createCustomToken(uid));
    }

    @Test
    public void routesByUser() {
        seen();
        // Routing, case by case: no user goes to auth, and a user whose profile name is empty goes
        // to AcquaintanceActivity. A named user goes to MainActivity and has the name cached under
        // full_name in base_pref. A signed-in uid with no users document goes back to auth and is
        // signed out.
        assertEquals(AuthActivity.class.getName(), check());
        signIn("noname1", "");
        assertEquals(AcquaintanceActivity.class.getName(), check());
        signIn("named1", "Ivan Petrov");
        assertEquals(MainActivity.class.getName(), check());
        assertEquals("Ivan Petrov", RuntimeEnvironment.getApplication()
                .getSharedPreferences("base_pref", Context.MODE_PRIVATE).getString("full_name", null));
        FirebaseAuth.getInstance().signInWithCustomToken(FirebaseAuth.createCustomToken("nouser1"));
        assertEquals(AuthActivity.class.getName(), check());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void locationRefusedOnlyFinishes() {
        // Location is not granted here, so CheckActivity first starts Dexter's permission
        // activity. That activity is built from the started intent, and the request it made is
        // answered with a denial.
        Activity check = TestSupport.launch(CheckActivity.class, new Intent()).get();
        Activity ask = Robolectric.buildActivity(DexterActivity.class, TestSupport.nextStarted()).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(ask).getLastRequestedPermission();
        ask.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        TestSupport.idle(500);
        // A refusal just finishes CheckActivity without routing anywhere.
        assertTrue(check.isFinishing());
        assertNull(TestSupport.nextStarted().getComponent()); // only the system's permission dialog
    }

    /**
     * Which page dot is drawn filled: across the middle row a filled dot is one wide run of drawn
     * pixels and a ring two thin ones; the intro's four pages give seven runs.
     */
    private static int filledDot(View dots) {
        // ARGB_8888 keeps the alpha channel that tells drawn pixels from empty ones on the middle
        // row.
        Bitmap bitmap = Bitmap.createBitmap(dots.getWidth(), dots.getHeight(), Bitmap.Config.ARGB_8888);
        dots.draw(new Canvas(bitmap));
        int runs = 0;
        int filled = -1;
        // x runs one past the last column, so a run touching the right edge is still closed and
        // counted.
        for (int x = 0, start = -1; x <= bitmap.getWidth(); x++) {
            boolean drawn = x < bitmap.getWidth() && Color.alpha(bitmap.getPixel(x, bitmap.getHeight() / 2)) != 0;
            if (drawn && start < 0) start = x;
            if (!drawn && start >= 0) {
                // A run wider than 4 px is the filled dot, and filled keeps its run index.
                if (x - start > 4) filled = runs;
                runs++;
                start = -1;
            }
        }
        assertEquals(7, runs);
        // Each ring before the filled dot takes two runs, so halving the run index gives the dot
        // index. For example, a filled dot 1 comes after ring 0's runs 0 and 1 as run 2, and 2 / 2
        // = 1; dot 3 is run 6, giving 3.
        return filled / 2;
    }

    /**
     * NATIVE graphics makes View.draw write actual pixels, which filledDot needs to find the
     * filled dot.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void firstLaunchShowsIntroThenAuth() {
        // The first-launch flag is not cleared, so CheckActivity opens the intro first.
        assertEquals(AppIntroActivity.class.getName(), check());
        AppIntroActivity intro = TestSupport.launch(AppIntroActivity.class, new Intent()).get();
        TextView next = intro.findViewById(R.id.btnNext);
        View dots = intro.findViewById(R.id.dots);
        assertEquals(0, filledDot(dots));
        next.performClick();
        assertEquals(1, filledDot(dots));
        // Two more clicks reach the fourth page, where the next button becomes the begin button.
        // Pressing it finishes the intro and opens auth, and from then on CheckActivity routes to
        // auth, so the intro is recorded as seen.
        for (int i = 0; i < 2; i++) next.performClick();
        TestSupport.idle(500);
        assertEquals(intro.getString(R.string.textview_text_begin), next.getText().toString());
        next.performClick();
        assertEquals(AuthActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
        assertTrue(intro.isFinishing());
        assertEquals(AuthActivity.class.getName(), check());
    }

    @Test
    public void introFromDrawerOnlyCloses() {
        // With dont_save, skipping only finishes the intro: nothing is started and the
        // first-launch flag stays set, so CheckActivity still routes to the intro.
        AppIntroActivity intro = TestSupport.launch(AppIntroActivity.class,
                new Intent().putExtra("dont_save", true)).get();
        intro.findViewById(R.id.btnSkip).performClick();
        assertTrue(intro.isFinishing());
        assertNull(TestSupport.nextStarted());
        assertEquals(AppIntroActivity.class.getName(), check());
    }

    @Test
    public void offlineShowsTimeToOnline() {
        // The global settings document turns the app offline with timeToOnline at the epoch.
        // CheckActivity then routes to OfflineActivity, which shows a non-empty time and the
        // default time zone's short standard-time name.
        db.document("settings/GLOBAL").set(TestSupport.map("offlineApp", true, "timeToOnline", new Timestamp(new Date(0))));
        try {
            assertEquals(OfflineActivity.class.getName(), check());
            Activity offline = TestSupport.launch(OfflineActivity.class, new Intent()).get();
            assertFalse(((TextView) offline.findViewById(R.id.timeToOnline)).getText().toString().isEmpty());
            assertEquals(TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT),
                    ((TextView) offline.findViewById(R.id.timezone)).getText().toString());
        } finally {
            // Restored in finally, so later tests on the same backend are not routed offline even
            // when an assertion fails.
            db.document("settings/GLOBAL").set(Collections.singletonMap("offlineApp", false));
        }
    }
}
