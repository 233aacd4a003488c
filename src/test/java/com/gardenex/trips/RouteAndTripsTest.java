/*
 * Robolectric tests drive the signed-in main screen and the area picker: they choose a route, open
 * the trips of an area, filter and clear the filter, and tap the picker's map. signedIn seeds a
 * user and launches MainActivity. trip writes trip documents to Firestore before the screens read
 * them. pick and the map tests launch SelectAreaActivity from the intent the main screen started.
 * list, field and types read the views of whichever fragment main currently shows, so they are
 * called again after each navigation. The sticky AreaSearchState on EventBus is shared between
 * tests, so the test that replaces it puts the saved event back.
 */
package com.gardenex.trips;

import static com.gardenex.TestSupport.current;
import static com.gardenex.TestSupport.map;
import static com.gardenex.chat.SignedIn.rowWith;
import static com.gardenex.chat.SignedIn.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.gardenex.R;
import com.gardenex.TestSupport;
import com.gardenex.chat.SignedIn;
import com.gardenex.model.event.AreaSearchState;
import com.gardenex.service.auth.TripFilter;
import com.gardenex.ui.listTrips.fragment.TripsFragment;
import com.gardenex.ui.main.MainActivity;
import com.gardenex.ui.selectArea.SelectAreaActivity;
import com.gardenex.ui.trips.TripSearchFragment;
import com.gardenex.utils.Config;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Choosing a route and browsing and filtering trips, from the main screen of a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class RouteAndTripsTest {

    @Test
    public void pickFromAndToInTheListThenSearch() {
        MainActivity main = signedIn("+66800000001", 0);
        // This trip runs from karon to the airport, so it matches neither picked area. The filter
        // hides it at 68 and clearing the filter shows it again at 75.
        trip("karon", "airport", 2, 10, "someone");
        pick(main, R.id.editFrom, "Kata");
        pick(main, R.id.editTo, "Patong");
        assertEquals("Kata", field(main, R.id.editFrom).getText().toString());
        // The search replaces the current fragment with a TripsFragment. Its service holds the
        // filter, whose area ids are the lowercase ids of the picked names.
        main.findViewById(R.id.searchCompanions).performClick();
        TestSupport.idle(1000);
        TripFilter filter = ((TripsFragment) current(main)).getService();
        assertEquals("kata", filter.getFromAreaId());
        assertEquals("patong", filter.getToAreaId());
        // The filter's text form must name status ok, so only open trips are asked for.
        assertTrue(filter.toString().contains("status=ok"));

        assertNull(rowWith(list(main), "Karon"));
        // The clear button is looked up before the filter panel opens. The test expects it to
        // become visible only once openFilter has been tapped.
        View clear = main.findViewById(R.id.clearFilter);
        main.findViewById(R.id.openFilter).performClick();
        TestSupport.idle(1000);
        assertEquals(View.VISIBLE, clear.getVisibility());
        clear.performClick();
        TestSupport.idle(1000);
        assertNotNull(rowWith(list(main), "Karon"));
    }

    /** On a common phone's screen, where the five rows show together below the bar. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    public void tripsOfTheChosenAreaAppearGroupedByDayMineApart() {
        MainActivity main = signedIn("+66800000002", 0);
        // The uid of the signed-in user, so the 12 o'clock trip below is the user's own.
        String me = FirebaseAuth.getInstance().getUid();
        trip("kata", "patong", 1, 10, "someone");
        trip("kata", "patong", 1, 12, me);
        trip("karon", "patong", 3, 10, "someone");
        trip("patong", "kata", 1, 10, "someone");
        trip("kata", "patong", 30, 10, "someone");
        // Tapping the main list's row that shows Patong chooses that area and loads its trips.
        rowWith(list(main), "Patong").performClick();
        TestSupport.idle(1000);
        // list is fetched again, because the tap replaced the fragment that owned the old
        // recycler.
        RecyclerView list = list(main);
        // These are the view types of the rows in order, so any change to grouping or ordering
        // changes the string. Row 0 must mention tomorrow and row 4 the Karon trip.
        assertEquals("111 116 117 111 116", types(list));
        assertTrue(texts(list.getChildAt(0)).contains("tomorrow"));
        assertTrue(texts(list.getChildAt(4)).contains("Karon"));
    }

    @Test
    public void aTapInsideACircleOnTheMapPicksThatArea() {
        MainActivity main = signedIn("+66800000003", 0);
        field(main, R.id.editFrom).performClick();
        // Robolectric records started activities instead of launching them, so the picker is
        // launched here from the recorded intent.
        Intent request = TestSupport.nextStarted();
        SelectAreaActivity picker = TestSupport.launch(SelectAreaActivity.class, request).get();
        GoogleMap map = null;
        // A later SupportMapFragment would replace an earlier one's map.
        for (Fragment fragment : picker.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SupportMapFragment) map = ((SupportMapFragment) fragment).getMap();
        }
        assertEquals(5, map.getCircles().size());
        LatLng camera = map.getCameraTarget();
        // The camera target must lie inside the Config latitude and longitude box.
        assertTrue(camera.latitude >= Config.MIN_LAT && camera.latitude <= Config.MAX_LAT
                && camera.longitude >= Config.MIN_LNG && camera.longitude <= Config.MAX_LNG);
        // The test expects this point to fall in no circle. The picker shows the select_map toast
        // and stays open.
        map.click(new LatLng(7.95, 98.40));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.select_map), ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());
        // This point must fall in the kata circle. The picker finishes with result code 1002 and
        // areaId kata.
        map.click(new LatLng(7.821, 98.299));
        TestSupport.idle(500);
        assertEquals(1002, shadowOf(picker).getResultCode());
        assertEquals("kata", shadowOf(picker).getResultIntent().getStringExtra("areaId"));
    }

    @Test
    public void noTripsShowTheEmptyItemWhoseButtonOpensTheSearchForm() {
        MainActivity main = signedIn("+66800000004", 0);
        // No test here seeds a trip for Phuket Town, so its list must hold one row of type 119.
        rowWith(list(main), "Phuket Town").performClick();
        TestSupport.idle(1000);
        assertEquals("119", types(list(main)));
        // The button inside that single row must open the trip search form.
        list(main).getChildAt(0).findViewById(R.id.btn).performClick();
        TestSupport.idle(1000);
        assertTrue(current(main) instanceof TripSearchFragment);
    }

    /** Adds an open trip between two seeded areas, days ahead at the given hour, with one user. */
    static String trip(String from, String to, int days, int hour, String uid) {
        Calendar start = Calendar.getInstance();
        // Minutes and seconds stay those of now. For example, days 1 and hour 10 give tomorrow at
        // 10 with the current minute.
        start.add(Calendar.DAY_OF_MONTH, days);
        start.set(Calendar.HOUR_OF_DAY, hour);
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        // Each area is embedded as the full data of its taxi_areas document, read when the trip is
        // added. The trip has one user holding one of four seats.
        return db.collection("trips").add(map("startTime", new Timestamp(start.getTime()),
                "fromArea", db.document("taxi_areas/" + from).get().getResult().getData(),
                "toArea", db.document("taxi_areas/" + to).get().getResult().getData(),
                "occupiedSeats", 1, "maxSeats", 4, "status", "ok",
                "users", map(uid, map("uid", uid, "seats", 1)), "userIds", Arrays.asList(uid),
                "freeSeats", map("more_than_0", true, "more_than_1", true, "more_than_2", true,
                        "more_than_3", true, "more_than_4", false))).getResult().getId();
    }

    static RecyclerView list(MainActivity main) {
        // The recycler belongs to the fragment current at the time of the call, so a value kept
        // across a navigation goes stale.
        return current(main).getView().findViewById(R.id.recycler);
    }

    /** The view types of the rows shown, in order. */
    private static String types(RecyclerView list) {
        StringBuilder types = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            // getChildCount counts only the rows laid out on screen. That is why the grouping test
            // fixes a screen size on which all five rows fit.
            types.append(i == 0 ? "" : " ").append(list.getChildViewHolder(list.getChildAt(i)).getItemViewType());
        }
        return types.toString();
    }

    /** Signs in the user of a phone, with as many free tickets (0: unpaid), and opens the main screen. */
    static MainActivity signedIn(String phone, int tickets) {
        // Location is granted before launch, so the main screen starts with the permission already
        // given.
        TestSupport.grantLocation();
        SignedIn.seed(FirebaseAuth.userForPhone(phone).getUid(), phone, "Test User", tickets);
        return TestSupport.launch(MainActivity.class, new Intent()).get();
    }

    /** Opens the area picker from a field of the main screen, taps the named area in its list tab, and hands the result back. */
    static void pick(MainActivity main, int field, String name) {
        field(main, field).performClick();
        Intent request = TestSupport.nextStarted();
        // The tap on the field must have started the area picker and nothing else.
        assertEquals(SelectAreaActivity.class.getName(), request.getComponent().getClassName());
        SelectAreaActivity picker = TestSupport.launch(SelectAreaActivity.class, request).get();
        RecyclerView list = picker.findViewById(R.id.recycler);
        rowWith(list, name).performClick();
        TestSupport.idle(500);
        // A tap on a row must finish the picker at once.
        assertTrue(picker.isFinishing());
        // Robolectric does not route a finished activity's result back, so the picker's code and
        // intent are handed to main as if it returned.
        shadowOf(main).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Idling lets main apply the returned area to its field.
        TestSupport.idle(500);
    }

    /** The text field inside a CloseEditText. */
    static EditText field(MainActivity main, int id) {
        ViewGroup layout = current(main).getView().findViewById(id);
        for (int i = 0; ; i++) {
            // Only direct children are searched, and the first EditText found is returned.
            if (layout.getChildAt(i) instanceof EditText) return (EditText) layout.getChildAt(i);
        }
    }

    /** The area search finds none: a tap on the map asks for an area; areas found later are drawn on that map. */
    @Test
    public void aTapOnTheMapBeforeAnyAreaIsFoundAsksForAnArea() {
        MainActivity main = signedIn("+66800000005", 0);
        field(main, R.id.editFrom).performClick();
        Intent request = TestSupport.nextStarted();
        // The current search result is saved so it can be posted again later in the test and in
        // finally.
        AreaSearchState found = EventBus.getDefault().getStickyEvent(AreaSearchState.class);
        // An empty area list makes the picker start with no circles, so any tap asks for an area.
        EventBus.getDefault().postSticky(new AreaSearchState(new ArrayList<>()));
        try {
            ActivityController<SelectAreaActivity> picker = TestSupport.launch(SelectAreaActivity.class, request);
            GoogleMap map = mapOf(picker.get());
            map.click(new LatLng(7.821, 98.299));
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.select_map), ShadowToast.getTextOfLatestToast());

            EventBus.getDefault().postSticky(found);
            // Pausing and resuming makes the picker read the reposted areas and draw their five
            // circles.
            picker.pause().resume();
            TestSupport.idle(500);
            assertEquals(5, mapOf(picker.get()).getCircles().size());
            mapOf(picker.get()).click(new LatLng(7.821, 98.299));
            TestSupport.idle(500);
            assertEquals("kata", shadowOf(picker.get()).getResultIntent().getStringExtra("areaId"));
        } finally {
            // The saved event is restored even when an assertion fails, so later tests still find
            // the areas.
            EventBus.getDefault().postSticky(found);
        }
    }

    private static GoogleMap mapOf(SelectAreaActivity picker) {
        // This returns the map of the first SupportMapFragment, or null when the picker holds
        // none.
        for (Fragment fragment : picker.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SupportMapFragment) return ((SupportMapFragment) fragment).getMap();
        }
        return null;
    }
}
