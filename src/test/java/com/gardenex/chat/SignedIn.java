package com.gardenex.chat;

import static com.gardenex.TestSupport.map;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.gardenex.R;
import com.gardenex.TestSupport;
import com.gardenex.model.data.settings.AppSettings;
import com.gardenex.service.prefs.AppPreferences;
import com.gardenex.ui.main.MainActivity;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.RuntimeEnvironment;

/** A signed-in user on the main screen, their trips, and reading the screen. */
public class SignedIn {

    static final FirebaseFirestore db = FirebaseFirestore.getInstance();

    /** A user of that phone with a name and as many free tickets (0: unpaid), signed in as the backend leaves them. */
    public static void seed(String uid, String phone, String name, int free) {
        TestSupport.startBackend();
        Map<String, Object> premium = map("count", 0, "until", Timestamp.now());
        Map<String, Object> tickets = map("free", map("count", free), "paid", map("count", 0), "premium", premium);
        db.document("users/" + uid).set(map("phoneNumber", phone, "tickets", tickets));
        db.document("users/" + uid + "/profile/" + uid).set(map("fullName", name));
        FirebaseAuth.getInstance().signInWithCustomToken(FirebaseAuth.createCustomToken(uid));
    }

    /** Signs in a user with a name (as the backend and CheckActivity leave them) and opens the main screen. */
    public static MainActivity signIn(String uid, String name) {
        seed(uid, "+7900" + uid, name, 0);
        // What CheckActivity keeps before it lets the user in: the global settings and the name.
        AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
        prefs.saveSettings(db.document("settings/GLOBAL").get().getResult().toObject(AppSettings.class));
        prefs.saveFullName(name);
        return TestSupport.launch(MainActivity.class, null).get();
    }

    /** A trip from Patong to Kata starting in the given hours, with these members, as the app writes it. */
    public static void trip(String id, double hours, String status, String... uids) {
        Map<String, Object> users = new HashMap<>();
        for (String uid : uids) users.put(uid, map("uid", uid, "seats", 1));
        db.document("trips/" + id).set(map("startTime", new Timestamp(new Date(System.currentTimeMillis() + (long) (hours * 3600000))),
                "fromArea", db.document("taxi_areas/patong").get().getResult().getData(),
                "toArea", db.document("taxi_areas/kata").get().getResult().getData(),
                "occupiedSeats", uids.length, "maxSeats", 4, "status", status,
                "users", users, "userIds", new ArrayList<>(Arrays.asList(uids))));
        TestSupport.idle(1000);
    }

    /** Opens the drawer row with this title. */
    public static void openFromDrawer(MainActivity activity, int title) {
        drawerRow(activity, title).performClick();
        TestSupport.idle(1000);
        TestSupport.render(activity);
    }

    public static View drawerRow(MainActivity activity, int title) {
        TestSupport.render(activity);
        RecyclerView menu = activity.findViewById(R.id.menuList);
        for (int i = 0; i < menu.getChildCount(); i++) {
            View row = menu.getChildAt(i);
            if (((TextView) row.findViewById(R.id.title)).getText().toString().equals(activity.getString(title))) {
                return row;
            }
        }
        return null;
    }

    /** The rows of a list that hold a view with this id. */
    public static List<View> rows(RecyclerView list, int id) {
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(id) != null) rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** The row of a list that shows this text, or null. */
    public static View rowWith(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    /** Types a message into the open chat and sends it. */
    public static void send(MainActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.editTextMsg)).setText(text);
        activity.findViewById(R.id.sendMessage).performClick();
        TestSupport.idle(1000);
        TestSupport.render(activity);
    }

    /** The texts shown in a view and its children. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && !(view instanceof EditText) && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
