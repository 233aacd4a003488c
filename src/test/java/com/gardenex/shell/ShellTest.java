/*
 * Checks the main shell: push notifications shown as an in-app popup or opened from the system
 * tray, the drawer header and its entries, and logout. Users come from SignedIn.signIn through
 * user(), which records each MainActivity so tearDown can unregister it from the process-wide
 * EventBus. popup() and shown() inspect what the activity currently displays, and shown() idles
 * first so pending fragment changes land.
 */
package com.gardenex.shell;

import static com.gardenex.TestSupport.map;
import static com.gardenex.chat.SignedIn.openFromDrawer;
import static com.gardenex.chat.SignedIn.seed;
import static com.gardenex.chat.SignedIn.signIn;
import static com.gardenex.chat.SignedIn.texts;
import static com.gardenex.chat.SignedIn.trip;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gardenex.R;
import com.gardenex.TestSupport;
import com.gardenex.service.prefs.AppPreferences;
import com.gardenex.ui.auth.AuthActivity;
import com.gardenex.ui.check.CheckActivity;
import com.gardenex.ui.common.view.NotificationPopup;
import com.gardenex.ui.intro.AppIntroActivity;
import com.gardenex.ui.listTrips.fragment.TripsFragment;
import com.gardenex.ui.listTrips.myTrips.MyTripsFragment;
import com.gardenex.ui.main.MainActivity;
import com.gardenex.ui.support.SupportChatFragment;
import com.gardenex.ui.trip.TripDetailFragment;
import com.gardenex.ui.trips.TripSearchFragment;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Pushes in the app; the main shell: drawer, header, logout. */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {

    /**
     * Both must be in place before user() signs anyone in.
     */
    @Before
    public void setUp() {
        TestSupport.grantLocation();
        TestSupport.startBackend();
    }

    /** Activities of earlier tests stay registered on the process-wide EventBus and would take its sticky events. */
    private final List<MainActivity> opened = new ArrayList<>();

    /**
     * Every activity opened through here is unregistered after the test. An activity launched
     * directly must be added to opened by hand, as trayNotificationOpensTripAfterMainScreen does.
     */
    private MainActivity user(String uid, String name) {
        MainActivity main = signIn(uid, name);
        opened.add(main);
        return main;
    }

    @After
    public void tearDown() {
        for (MainActivity main : opened) EventBus.getDefault().unregister(main);
    }

    private static NotificationPopup popup(MainActivity main) {
        // The popup is added as a direct child of the activity's content root, so only that level
        // is scanned. Null means no popup is showing, which the tests assert after it is dismissed
        // or suppressed.
        ViewGroup content = main.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++)
            if (content.getChildAt(i) instanceof NotificationPopup) return (NotificationPopup) content.getChildAt(i);
        return null;
    }

    private static Object shown(MainActivity main) {
        // One second of idling lets queued fragment transactions run before the current screen is
        // read.
        TestSupport.idle(1000);
        return TestSupport.current(main);
    }

    @Test
    public void joinPushOfOthersShowsPopupThatOpensTrip() {
        MainActivity main = user("push1", "Anna");
        // push1 creates trip pt1 and subscribes to its topic. The update then adds push2 to users,
        // userIds and occupiedSeats as if push2 had joined, which must raise a popup for push1.
        trip("pt1", 5, "created", "push1");
        FirebaseMessaging.getInstance().subscribeToTopic("pt1");
        Map<String, Object> users = map("push1", map("uid", "push1", "seats", 1), "push2", map("uid", "push2", "seats", 1));
        FirebaseFirestore.getInstance().document("trips/pt1").update(map("users", users,
                "userIds", Arrays.asList("push1", "push2"), "occupiedSeats", 2));
        TestSupport.idle(1000);
        NotificationPopup popup = popup(main);
        assertEquals("Trip companions", texts(popup).get(0));
        // Clicking the popup opens the trip's detail and removes the popup from the content root.
        popup.performClick();
        assertTrue(shown(main) instanceof TripDetailFragment);
        assertNull(popup(main));

        // A joinTrip push sent straight to this device, naming push1 itself as the joiner, must
        // produce no popup, since only joins by others are announced.
        Map<String, String> mine = new HashMap<>();
        mine.put("tripId", "pt1");
        mine.put("userId", "push1");
        mine.put("command", "joinTrip");
        FirebaseMessaging.sendToToken(FirebaseInstanceId.getInstance().getToken(), mine, "Trip companions", "Joined");
        TestSupport.idle(1000);
        assertNull(popup(main));
    }

    @Test
    public void trayNotificationOpensTripAfterMainScreen() {
        // The intro is marked as seen so CheckActivity routes on to MainActivity rather than
        // AppIntroActivity. The tripId and command extras mimic a tapped tray notification.
        seed("push3", "+7900push3", "Gleb", 0);
        trip("pt3", 5, "created", "push3");
        new AppPreferences(RuntimeEnvironment.getApplication()).setFirstTimeLaunch(false);
        TestSupport.launch(CheckActivity.class, new Intent().putExtra("tripId", "pt3").putExtra("command", "joinTrip"));
        assertEquals(MainActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
        // MainActivity is launched with no intent of its own, yet the test expects it to open the
        // trip's detail. It is added to opened by hand because user() was not used.
        MainActivity main = TestSupport.launch(MainActivity.class, null).get();
        opened.add(main);
        assertTrue(shown(main) instanceof TripDetailFragment);
    }

    @Test
    public void drawerShowsNameAndOpensScreens() {
        MainActivity main = user("drawer1", "Boris Ivanov");
        // The header shows the full name given at sign-in.
        assertEquals("Boris Ivanov", ((TextView) main.findViewById(R.id.userName)).getText().toString());
        // Each drawer entry is chosen by its label string and must replace the current fragment
        // with its own screen.
        openFromDrawer(main, R.string.text_textview_search_companions);
        assertTrue(shown(main) instanceof TripSearchFragment);
        openFromDrawer(main, R.string.text_title_listtrip);
        assertTrue(shown(main) instanceof TripsFragment);
        openFromDrawer(main, R.string.text_textview_mytrip);
        assertTrue(shown(main) instanceof MyTripsFragment);
        openFromDrawer(main, R.string.support_chat_title);
        assertTrue(shown(main) instanceof SupportChatFragment);
        // The FAQ entry starts the intro as a separate activity flagged dont_save, which makes it
        // only close, as StartTest.introFromDrawerOnlyCloses checks.
        openFromDrawer(main, R.string.text_textview_faq);
        Intent intro = TestSupport.nextStarted();
        assertEquals(AppIntroActivity.class.getName(), intro.getComponent().getClassName());
        assertTrue(intro.getBooleanExtra("dont_save", false));
    }

    @Test
    public void logoutSignsOutToAuth() {
        MainActivity main = user("logout1", "Vera");
        // Trip lt1 is set up before logout. A default preference and a myTripCounter of 3 are
        // stored so the test can see logout clear them.
        trip("lt1", 5, "created", "logout1", "lt2");
        Context app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("key", "value").commit();
        app.getSharedPreferences("counter_pref", Context.MODE_PRIVATE).edit().putInt("myTripCounter", 3).commit();
        openFromDrawer(main, R.string.text_textview_logout);
        // Confirming the dialog signs out of Firebase, starts AuthActivity and empties the default
        // preferences. It also resets myTripCounter to 0 or removes it; the read defaults to 0
        // either way.
        ShadowDialog.getLatestDialog().findViewById(R.id.yesButton).performClick();
        TestSupport.idle(500);
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(AuthActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getAll().isEmpty());
        assertEquals(0, app.getSharedPreferences("counter_pref", Context.MODE_PRIVATE).getInt("myTripCounter", 0));
        // The signed-out user's trip chats are no longer heard.
        FirebaseFirestore.getInstance().collection("trips/lt1/chat/lt1/messages").add(map("uid", "lt2", "text", "Hi",
                "date", Timestamp.now(), "messageReaders", new ArrayList<>(Arrays.asList("lt2"))));
        // chatCounter still reads 0 a second after the message was added, meaning no counter
        // update came from it.
        TestSupport.idle(1000);
        assertEquals(0, app.getSharedPreferences("counter_pref", Context.MODE_PRIVATE).getInt("chatCounter", 0));
    }
}
