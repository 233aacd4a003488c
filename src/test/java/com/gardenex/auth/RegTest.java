package com.gardenex.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;
import android.view.View;

import com.gardenex.R;
import com.gardenex.TestSupport;
import com.gardenex.service.auth.AuthServiceImpl;
import com.gardenex.service.prefs.AppPreferences;
import com.gardenex.ui.auth.AuthActivity;
import com.gardenex.ui.check.CheckActivity;
import com.gardenex.ui.common.view.closeEditText.CloseEditText;
import com.gardenex.ui.common.view.enterNumber.enterNumber.EnterNumberView;
import com.gardenex.ui.reg.AcquaintanceActivity;
import com.gardenex.ui.reg.RegV2Activity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.firestore.FirebaseFirestore;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Register with an SMS code from AuthActivity's register button; enter the full name. */
@RunWith(RobolectricTestRunner.class)
public class RegTest {
    /**
     * Set by enterPhone; the tests' local reg variables hold the same activity.
     */
    private RegV2Activity reg;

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
        // Stays null in the full-name test, which never opens RegV2Activity.
        if (reg != null) EventBus.getDefault().unregister(reg);
    }

    /** From AuthActivity's register button: picks Россия in the country dialog, types the number and password, accepts the rules. */
    private RegV2Activity enterPhone(String number, String password) {
        AuthActivity auth = TestSupport.launch(AuthActivity.class, new Intent()).get();
        auth.findViewById(R.id.btnReg).performClick();
        // RegV2Activity is launched from the intent the register button started.
        reg = TestSupport.launch(RegV2Activity.class, TestSupport.nextStarted()).get();
        reg.findViewById(R.id.arrow).performClick();
        TestSupport.idle(500);
        // The country dialog is a child fragment of the fragment shown in the container, found by
        // its tag.
        RecyclerView list = TestSupport.current(reg).getChildFragmentManager().findFragmentByTag("dialog_phone").getView().findViewById(R.id.listPhoneCountry);
        // A RecyclerView that is never measured and laid out binds no rows, and
        // findViewHolderForAdapterPosition would return null; a 1000 by 3000 px area binds enough
        // rows to reach position 10.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        list.findViewHolderForAdapterPosition(10).itemView.performClick();
        TestSupport.idle(500);
        // The dialog must have set the code to +7 before the number is typed.
        assertEquals("+7", ((EditText) reg.findViewById(R.id.countryCode)).getText().toString());
        ((CloseEditText) reg.findViewById(R.id.editPhone)).setText(number);
        ((CloseEditText) reg.findViewById(R.id.editPassword)).setText(password);
        reg.findViewById(R.id.btnNext).performClick();
        TestSupport.idle(1000);
        // Pressing next with a number and password opens the rules dialog.
        Fragment rules = TestSupport.current(reg).getChildFragmentManager().findFragmentByTag("dialog_rules");
        String policy = shadowOf((android.webkit.WebView) rules.getView().findViewById(R.id.rulesView)).getLastLoadDataWithBaseURL().data;
        // The rules WebView must have been loaded with a non-empty policy.
        assertFalse(policy.isEmpty());
        rules.getView().findViewById(R.id.btnYes).performClick();
        TestSupport.idle(1000);
        // Pressing yes must store agreement to the rules in the preferences.
        assertTrue(new AppPreferences(reg).isAgreeRules());
        return reg;
    }

    /** Types the code, presses next and waits for a toast or the confirm failure. */
    private static void typeCode(RegV2Activity reg, String code) {
        int toasts = ShadowToast.shownToastCount();
        ((EnterNumberView) reg.findViewById(R.id.enterPin)).setNumber(code);
        reg.findViewById(R.id.btnNext).performClick();
        TextView desc = reg.findViewById(R.id.txtDescConfirm);
        String error = reg.getString(R.string.error_confirm_phone);
        // If the error text is already shown before this code is sent, its presence proves
        // nothing, so only a new toast ends the wait. On a first wrong code the text is not there
        // yet, and its appearance ends the wait.
        boolean failedBefore = desc.getText().toString().equals(error);
        TestSupport.await(() -> ShadowToast.shownToastCount() > toasts || !failedBefore && desc.getText().toString().equals(error));
    }

    @Test
    public void registersWithPhoneAndSmsCode() throws Exception {
        RegV2Activity reg = enterPhone("9001110101", "secret6");
        // After about three seconds the resend countdown should read 00:5x, somewhere between 50
        // and 59 seconds left.
        TestSupport.idle(3000);
        assertTrue(((TextView) reg.findViewById(R.id.txtResendPin)).getText().toString().contains("00:5"));
        typeCode(reg, PhoneAuthProvider.smsCode("+79001110101"));
        assertEquals(reg.getString(R.string.success_reg), ShadowToast.getTextOfLatestToast());
        assertEquals(CheckActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
        // Logging in with the new password's hash through the backend proves the account was
        // stored with it.
        String answer = AuthTest.post("login", null, "{\"phone_number\":\"+79001110101\",\"password\":\"" + AuthServiceImpl.hashSha256("secret6") + "\"}");
        assertTrue(answer, answer.contains("\"ok\""));
    }

    @Test
    public void wrongCodeShowsErrorAndStays() throws Exception {
        RegV2Activity reg = enterPhone("9001110102", "secret7");
        String code = PhoneAuthProvider.smsCode("+79001110102");
        // The code picked always differs from the one sent to this number.
        typeCode(reg, code.equals("000000") ? "111111" : "000000");
        assertEquals(reg.getString(R.string.error_confirm_phone), ((TextView) reg.findViewById(R.id.txtDescConfirm)).getText().toString());
        assertNull(TestSupport.nextStarted());
    }

    @Test
    public void alreadyRegisteredPhoneShowsExists() throws Exception {
        AuthTest.register("+79001110103", "secret8");
        RegV2Activity reg = enterPhone("9001110103", "secret9");
        typeCode(reg, PhoneAuthProvider.smsCode("+79001110103"));
        // Registering a phone that already has an account gives the exists toast, returns to
        // AuthActivity and leaves no user signed in.
        assertEquals(reg.getString(R.string.error_reg_exists), ShadowToast.getTextOfLatestToast());
        assertEquals(AuthActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void entersFullNameAndReturnsToCheck() throws Exception {
        String uid = AuthTest.registerUnnamed("+79001110104", "secret10");
        // The account has no fullName, so CheckActivity, launched next, starts
        // AcquaintanceActivity.
        FirebaseAuth.getInstance().signInWithCustomToken(FirebaseAuth.createCustomToken(uid));
        TestSupport.launch(CheckActivity.class, new Intent());
        AcquaintanceActivity named = TestSupport.launch(AcquaintanceActivity.class, TestSupport.nextStarted()).get();
        EditText name = named.findViewById(R.id.editName);
        name.setText("Ivan ");
        TestSupport.idle(500);
        // One word with a trailing space keeps start disabled, while a full two-word name enables
        // it.
        assertFalse(named.findViewById(R.id.btnStart).isEnabled());
        name.setText("Ivan Petrov");
        TestSupport.idle(500);
        assertTrue(named.findViewById(R.id.btnStart).isEnabled());
        named.findViewById(R.id.btnStart).performClick();
        TestSupport.await(() -> named.isFinishing());
        // The name typed must be written as fullName in the user's profile document.
        assertEquals("Ivan Petrov", FirebaseFirestore.getInstance().document("users/" + uid + "/profile/" + uid).get().getResult().get("fullName"));
        assertEquals(CheckActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
    }
}
