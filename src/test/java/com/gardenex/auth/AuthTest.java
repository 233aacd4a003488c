package com.gardenex.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.gardenex.R;
import com.gardenex.TestSupport;
import com.gardenex.service.auth.AuthServiceImpl;
import com.gardenex.service.prefs.AppPreferences;
import com.gardenex.ui.auth.AuthActivity;
import com.gardenex.ui.check.CheckActivity;
import com.gardenex.ui.common.view.closeEditText.CloseEditText;
import com.gardenex.ui.reg.RegV2Activity;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.facebook.login.LoginManager;
import com.vk.sdk.VKSdk;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Sign in on AuthActivity with phone and password, or with Google, Facebook or VK. */
@RunWith(RobolectricTestRunner.class)
public class AuthTest {
    /**
     * One Firestore instance is shared by all the tests in this class, through the static field.
     */
    private static final FirebaseFirestore db = FirebaseFirestore.getInstance();

    @Before
    public void setUp() {
        // The backend must be running and its URL set before any screen or post reads
        // gardenex.baseUrl.
        TestSupport.startBackend();
        TestSupport.grantLocation();
        // Signing out clears any user left by an earlier test, so the null-user assertions hold.
        FirebaseAuth.getInstance().signOut();
        new AppPreferences(RuntimeEnvironment.getApplication()).setFirstTimeLaunch(false);
    }

    /** An account the backend knows: registered by phone with the password, named. Gives its uid. */
    static String register(String phone, String password) throws Exception {
        String uid = registerUnnamed(phone, password);
        // The profile document with fullName is the only difference from registerUnnamed; RegTest
        // uses an account without it to reach the name screen. The write is not awaited.
        db.document("users/" + uid + "/profile/" + uid).set(Collections.singletonMap("fullName", "Test User"));
        return uid;
    }

    static String registerUnnamed(String phone, String password) throws Exception {
        FirebaseUser user = FirebaseAuth.userForPhone(phone);
        // The password goes out as hashSha256, the same hash RegTest's login post sends for the
        // same plain password.
        post("register", user.getIdToken(true).getResult().getToken(), "{\"password\":\"" + AuthServiceImpl.hashSha256(password) + "\"}");
        return user.getUid();
    }

    /** Posts to the backend stand-in as the app would; gives the answer's body. */
    public static String post(String path, String idToken, String json) throws Exception {
        // The path is appended to the base URL with no separator added.
        HttpURLConnection http = (HttpURLConnection) new URL(System.getProperty("gardenex.baseUrl") + path).openConnection();
        // Enabling output makes HttpURLConnection send a POST once the body is written.
        http.setDoOutput(true);
        // Without a token, as in RegTest's login post, no x-auth-token header is sent.
        if (idToken != null) http.setRequestProperty("x-auth-token", idToken);
        try (OutputStream out = http.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws for an error status, failing the test; the "\A" delimiter reads
        // the whole body as one token, and an empty body throws NoSuchElementException.
        try (java.util.Scanner in = new java.util.Scanner(http.getInputStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }

    /** Types the phone and password on a fresh AuthActivity and presses sign in. */
    static AuthActivity signIn(String phone, String password) {
        AuthActivity activity = TestSupport.launch(AuthActivity.class, new Intent()).get();
        ((CloseEditText) activity.findViewById(R.id.editPhone)).setText(phone);
        ((CloseEditText) activity.findViewById(R.id.editPassword)).setText(password);
        // Counting toasts first lets the wait below end only on a toast shown after the click.
        int toasts = ShadowToast.shownToastCount();
        activity.findViewById(R.id.btnAuth).performClick();
        // await stops after 100 rounds without failing, so inputs that give neither a finish nor a
        // toast run to that cap and the assertions report the outcome.
        TestSupport.await(() -> activity.isFinishing() || ShadowToast.shownToastCount() > toasts);
        return activity;
    }

    @Test
    public void signsInWithPhoneAndPassword() throws Exception {
        String uid = register("+79001110001", "secret1");
        AuthActivity activity = signIn("+79001110001", "secret1");
        assertEquals(uid, FirebaseAuth.getInstance().getUid());
        assertTrue(db.document("users/" + uid + "/firebase_token/" + uid).get().getResult().exists());
        // A successful sign-in leaves AuthActivity and starts CheckActivity.
        assertEquals(CheckActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // After sign-out, a fresh AuthActivity must show the last phone signed in with.
        FirebaseAuth.getInstance().signOut();
        AuthActivity next = TestSupport.launch(AuthActivity.class, new Intent()).get();
        assertEquals("+79001110001", ((CloseEditText) next.findViewById(R.id.editPhone)).getText());
    }

    @Test
    public void wrongPasswordAndUnknownPhoneShowToasts() throws Exception {
        register("+79001110002", "secret2");
        // A wrong password for a known phone gives the password toast, while an unknown phone
        // gives the server error toast.
        AuthActivity activity = signIn("+79001110002", "secret3");
        assertEquals(activity.getString(R.string.toast_error_auth_password), ShadowToast.getTextOfLatestToast());
        activity = signIn("+79001110003", "secret2");
        assertEquals(activity.getString(R.string.toast_error_server), ShadowToast.getTextOfLatestToast());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(TestSupport.nextStarted());
    }

    @Test
    public void shortOrMalformedInputSendsNothing() throws Exception {
        register("+79001110004", "secret4");
        // A short number and a five-letter password must give no toast at all, so each of these
        // calls waits until the await cap.
        signIn("+7900111", "secret4");
        signIn("+79001110004", "secre");
        assertEquals(0, ShadowToast.shownToastCount());
        // A number without its leading "+" gets the format toast.
        AuthActivity activity = signIn("79001110004", "secret4");
        assertEquals(activity.getString(R.string.toast_message_invalid_format_number), ShadowToast.getTextOfLatestToast());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    /** Clicks a social icon and answers the provider's screen with the result code. */
    private static AuthActivity social(int icon, int resultCode) {
        AuthActivity activity = TestSupport.launch(AuthActivity.class, new Intent()).get();
        activity.findViewById(icon).performClick();
        // receiveResult hands the provider screen's result to AuthActivity for the intent its
        // click started.
        shadowOf(activity).receiveResult(TestSupport.nextStarted(), resultCode, new Intent());
        // A cancelled flow never finishes the activity, so this wait runs to its cap.
        TestSupport.await(activity::isFinishing);
        return activity;
    }

    @Test
    public void signsInWithLinkedGoogleAccount() throws Exception {
        String uid = register("+79001110005", "secret5");
        GoogleSignInApi.setAccount("five@example.com", "google-5");
        // Links the token google-5 to the account, so the Google sign-in above resolves to this
        // uid.
        post("linkSocialNetwork", FirebaseAuth.getUser(uid).getIdToken(true).getResult().getToken(), "{\"access_token\":\"google-5\",\"provider\":\"google\"}");
        social(R.id.btnGooglePlus, Activity.RESULT_OK);
        assertEquals(uid, FirebaseAuth.getInstance().getUid());
        assertTrue(db.document("users/" + uid + "/firebase_token/" + uid).get().getResult().exists());
        assertEquals(CheckActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
    }

    @Test
    public void unlinkedVkAccountOpensRegistration() throws Exception {
        // This VK token is never linked, so sign-in hands the token and provider to registration
        // instead.
        VKSdk.setAccount("six@example.com", "6", "vk-6");
        social(R.id.btnVk, Activity.RESULT_OK);
        Intent reg = TestSupport.nextStarted();
        assertEquals(RegV2Activity.class.getName(), reg.getComponent().getClassName());
        assertEquals("vk-6", reg.getStringExtra("access_token"));
        assertEquals("vk", reg.getStringExtra("provider"));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void cancelledFacebookSignInDoesNothing() throws Exception {
        // Cancelling must leave the screen open with no user, no toast and no new activity.
        LoginManager.setAccount(null, null);
        AuthActivity activity = social(R.id.btnFb, Activity.RESULT_CANCELED);
        assertNull(TestSupport.nextStarted());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(0, ShadowToast.shownToastCount());
        assertFalse(activity.isFinishing());
    }
}
