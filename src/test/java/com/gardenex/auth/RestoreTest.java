package com.gardenex.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.gardenex.R;
import com.gardenex.TestSupport;
import com.gardenex.service.prefs.AppPreferences;
import com.gardenex.ui.auth.AuthActivity;
import com.gardenex.ui.check.CheckActivity;
import com.gardenex.ui.restore.RestoreActivity;
import com.google.firebase.auth.FirebaseAuth;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Restore a forgotten password from AuthActivity's reset-password text. */
@RunWith(RobolectricTestRunner.class)
public class RestoreTest {
    private RestoreActivity restore;
    /**
     * The phone field's text as the screen opened, read before any override.
     */
    private String prefilled;

    @Before
    public void setUp() {
        TestSupport.startBackend();
        TestSupport.grantLocation();
        FirebaseAuth.getInstance().signOut();
        new AppPreferences(RuntimeEnvironment.getApplication()).setFirstTimeLaunch(false);
    }

    /** The screen stays subscribed to EventBus (static for the JVM) after its test: let it go. */
    @After
    public void tearDown() {
        if (restore != null) EventBus.getDefault().unregister(restore);
    }

    /** Opens RestoreActivity from AuthActivity's reset-password text and sends the phone typed (or pre-filled when null). */
    private RestoreActivity requestCode(String phone) {
        AuthActivity auth = TestSupport.launch(AuthActivity.class, new Intent()).get();
        auth.findViewById(R.id.resetPassword).performClick();
        restore = TestSupport.launch(RestoreActivity.class, TestSupport.nextStarted()).get();
        prefilled = ((EditText) restore.findViewById(R.id.editPhone)).getText().toString();
        if (phone != null) ((EditText) restore.findViewById(R.id.editPhone)).setText(phone);
        TestSupport.idle(500);
        restore.findViewById(R.id.btnRestore).performClick();
        // The password field exists only once a code request has succeeded; each test starts with
        // no toasts, so any toast also ends the wait.
        TestSupport.await(() -> restore.findViewById(R.id.editPassword) != null || ShadowToast.shownToastCount() > 0);
        return restore;
    }

    @Test
    public void restoresForgottenPassword() throws Exception {
        AuthTest.register("+79001110201", "oldpass1");
        // Signing in once makes the phone remembered, so RestoreActivity pre-fills it.
        AuthTest.signIn("+79001110201", "oldpass1");
        FirebaseAuth.getInstance().signOut();
        // Drains the CheckActivity intent left by signIn, so requestCode's nextStarted gets
        // RestoreActivity's intent.
        TestSupport.nextStarted();
        requestCode(null);
        assertEquals("+79001110201", prefilled);
        ((EditText) restore.findViewById(R.id.editPassword)).setText("newpass1");
        TestSupport.idle(500);
        // Sends the new password; on success the screen finishes and starts CheckActivity.
        restore.findViewById(R.id.btn).performClick();
        TestSupport.await(restore::isFinishing);
        assertEquals(restore.getString(R.string.toast_message_success_change_password), ShadowToast.getTextOfLatestToast());
        assertEquals(CheckActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());

        // The old password must now be refused and the new one accepted.
        AuthActivity auth = AuthTest.signIn("+79001110201", "oldpass1");
        assertEquals(auth.getString(R.string.toast_error_auth_password), ShadowToast.getTextOfLatestToast());
        assertTrue(AuthTest.signIn("+79001110201", "newpass1").isFinishing());
    }

    @Test
    public void unknownPhoneShowsFailureAndStays() throws Exception {
        requestCode("+79001110299");
        assertEquals(restore.getString(R.string.toast_message_error_restore), ShadowToast.getTextOfLatestToast());
        // An unknown phone must show the failure toast and leave the screen open with no password
        // field.
        assertNull(restore.findViewById(R.id.editPassword));
        assertFalse(restore.isFinishing());
    }
}
