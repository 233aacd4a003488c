/*
 * Tests creating a trip from the search form, and joining, leaving or viewing other users' trips,
 * on top of helpers from RouteAndTripsTest (signedIn, trip, list, pick) and SignedIn.rowWith.
 * fillSearchForm and openTrip drive the drawer to the search form or the trip list. mine, doc and
 * freeTickets read Firestore back to check the result. A create without a ticket detours through
 * PurchaseFragment2, and PurchaseTest.buyOneTrip completes that purchase.
 */
package com.gardenex.trips;

import static com.gardenex.TestSupport.current;
import static com.gardenex.TestSupport.map;
import static com.gardenex.TestSupport.tap;
import static com.gardenex.chat.SignedIn.rowWith;
import static com.gardenex.trips.RouteAndTripsTest.list;
import static com.gardenex.trips.RouteAndTripsTest.pick;
import static com.gardenex.trips.RouteAndTripsTest.trip;
import static com.gardenex.trips.RouteAndTripsTest.signedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.b.a.a.a.c_2;
import com.gardenex.R;
import com.gardenex.TestSupport;
import com.gardenex.purchase.PurchaseTest;
import com.gardenex.ui.main.MainActivity;
import com.gardenex.ui.purchase.PurchaseFragment2;
import com.gardenex.ui.trip.TripDetailFragment;
import com.gardenex.ui.trips.TripSearchFragment;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.DocumentSnapshot;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Searching or creating a trip; a trip's detail, joining and leaving it. */
@RunWith(RobolectricTestRunner.class)
public class CreateAndJoinTest {

    @Test
    public void aPremiumUserCreatesATripAndLandsOnItsDetail() {
        MainActivity main = signedIn("+66800000011", 1);
        String me = FirebaseAuth.getInstance().getUid();
        // Premium stays valid for one more day (86,400,000 ms). Creating while premium takes no
        // free ticket, so the count checked at the end is still 1.
        FirebaseFirestore.getInstance().document("users/" + me).update(map("tickets.premium.until", new Timestamp(new Date(System.currentTimeMillis() + 86400000))));
        fillSearchForm(main, "Karon", "Airport", 2);
        main.findViewById(R.id.btnCreateTrip).performClick();
        TestSupport.idle(1000);
        assertTrue(current(main) instanceof TripDetailFragment);
        assertEquals(text(R.string.toast_success_create_trip), ShadowToast.getTextOfLatestToast());
        List<DocumentSnapshot> trips = mine(me);
        assertEquals(1, trips.size());
        // The destination picked as Airport is stored as toArea with id airport. The address field
        // is read only after a further idle, once the detail screen has filled it.
        assertEquals("airport", ((java.util.Map<?, ?>) trips.get(0).get("toArea")).get("id"));
        TestSupport.idle(1000);
        assertEquals("Karon", ((TextView) main.findViewById(R.id.txtAddress)).getText().toString());
        assertEquals(1L, freeTickets(me)); // premium: no ticket taken
    }

    @Test
    public void anUnpaidCreateOpensThePurchaseScreenAndABoughtTicketCreatesIt() {
        // Starting with no ticket, Create leads to the purchase screen, and no trip is written
        // until a ticket is bought.
        MainActivity main = signedIn("+66800000013", 0);
        String me = FirebaseAuth.getInstance().getUid();
        fillSearchForm(main, "Phuket Town", "Kata", 1);
        main.findViewById(R.id.btnCreateTrip).performClick();
        TestSupport.idle(1000);
        assertTrue(current(main) instanceof PurchaseFragment2);
        assertTrue(mine(me).isEmpty());

        // After c_2.markPurchased, buyOneTrip completes the purchase and the trip is created
        // afterwards. The test therefore waits on the query before expecting the detail screen.
        c_2.markPurchased("one_time_meeting");
        PurchaseTest.buyOneTrip(main);
        TestSupport.await(() -> mine(me).size() == 1);
        TestSupport.idle(1000);
        assertTrue(current(main) instanceof TripDetailFragment);
        assertEquals(1, mine(me).size());
    }

    @Test
    public void aSecondPaidUserJoinsThenLeaves() {
        MainActivity main = signedIn("+66800000012", 1);
        String me = FirebaseAuth.getInstance().getUid();
        String id = trip("kata", "patong", 1, 10, "driver12");
        // Joining driver12's trip: the trip then lists the driver and this user in that order with
        // occupiedSeats at 3. The leave button appears, and the user's free ticket has been spent.
        openTrip(main, "Kata");
        tap(((ViewGroup) main.findViewById(R.id.seats)).getChildAt(1));
        main.findViewById(R.id.btnJoin).performClick();
        TestSupport.idle(1000);
        assertEquals(text(R.string.toast_join_trip_success), ShadowToast.getTextOfLatestToast());
        DocumentSnapshot trip = doc("trips/" + id);
        assertEquals(Arrays.asList("driver12", me), trip.get("userIds"));
        assertEquals(3L, ((Number) trip.get("occupiedSeats")).longValue());
        assertEquals(View.VISIBLE, main.findViewById(R.id.btnLeave).getVisibility());
        assertEquals(0L, freeTickets(me));

        // Leaving, once confirmed in the dialog, removes the user from userIds and writes a
        // document carrying the user's uid to the trip's deleted subcollection.
        main.findViewById(R.id.btnLeave).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yesButton).performClick();
        TestSupport.idle(1000);
        assertEquals(Arrays.asList("driver12"), doc("trips/" + id).get("userIds"));
        List<DocumentSnapshot> deleted = FirebaseFirestore.getInstance().collection("trips/" + id + "/deleted").get().getResult().getDocuments();
        assertEquals(me, deleted.get(0).get("uid"));
    }

    @Test
    public void aJoinIsRefusedWhenTooFewSeatsAreLeft() {
        MainActivity main = signedIn("+66800000015", 1);
        String me = FirebaseAuth.getInstance().getUid();
        String id = trip("patong", "karon", 2, 10, "driver15");
        openTrip(main, "Patong");
        tap(((ViewGroup) main.findViewById(R.id.seats)).getChildAt(2));
        // occupiedSeats is raised after the seat count is chosen, so the join is judged against
        // the stored trip. It is refused with the error toast, and userIds keeps only the driver.
        FirebaseFirestore.getInstance().document("trips/" + id).update(map("occupiedSeats", 3));
        main.findViewById(R.id.btnJoin).performClick();
        TestSupport.idle(1000);
        assertEquals(text(R.string.toast_join_trip_error), ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("driver15"), doc("trips/" + id).get("userIds"));
    }

    @Test
    public void aSeatLeftByARiderOpensNoProfile() {
        MainActivity main = signedIn("+66800000016", 1);
        String id = trip("airport", "kata", 1, 11, "driver16");
        // rider16 is in the trip when the detail opens and is removed with FieldValue.delete()
        // afterwards. Tapping the avatar slot the rider held must open no profile and leave the
        // detail screen showing.
        FirebaseFirestore.getInstance().document("trips/" + id).update(map("users.rider16", map("uid", "rider16", "seats", 1), "occupiedSeats", 2));
        openTrip(main, "Airport");
        FirebaseFirestore.getInstance().document("trips/" + id).update(map("users.rider16", com.google.firebase.firestore.FieldValue.delete(), "occupiedSeats", 1));
        TestSupport.idle(1000);
        TestSupport.render(main);
        ((ViewGroup) main.findViewById(R.id.usersAvatar)).getChildAt(1).performClick();
        TestSupport.idle(1000);
        assertTrue(current(main) instanceof TripDetailFragment);
    }

    /** The trips that list the user. */
    private static List<DocumentSnapshot> mine(String uid) {
        // An array-contains query on userIds, so it finds trips the user created as well as
        // joined, since creators are listed there too.
        return FirebaseFirestore.getInstance().collection("trips").whereArrayContains("userIds", uid).get().getResult().getDocuments();
    }

    /** Opens the drawer's "list of trips" and taps the trip from the named area. */
    private static TripDetailFragment openTrip(MainActivity main, String from) {
        ((RecyclerView) main.findViewById(R.id.menuList)).getChildAt(1).performClick();
        TestSupport.idle(1000);
        // rowWith finds the list row showing the area name, and the click goes to its lrTripItem
        // view.
        rowWith(list(main), from).findViewById(R.id.lrTripItem).performClick();
        TestSupport.idle(1000);
        return (TripDetailFragment) current(main);
    }

    private static long freeTickets(String uid) {
        return ((Number) doc("users/" + uid).get("tickets.free.count")).longValue();
    }

    private static DocumentSnapshot doc(String path) {
        // A blocking read: getResult is taken at once, relying on the backend having completed the
        // get.
        return FirebaseFirestore.getInstance().document(path).get().getResult();
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Opens the drawer's "search companions" and fills from, to, seats, a date two days ahead and 10:00. */
    private static TripSearchFragment fillSearchForm(MainActivity main, String from, String to, int seats) {
        RecyclerView menu = main.findViewById(R.id.menuList);
        // Entry 0 of the drawer menu is search companions, just as entry 1 is the trip list in
        // openTrip.
        menu.getChildAt(0).performClick();
        TestSupport.idle(2000);
        TripSearchFragment form = (TripSearchFragment) current(main);
        pick(main, R.id.editFrom, from);
        pick(main, R.id.editTo, to);
        // The seat circles are indexed from 0, so seats = 2 taps the second circle.
        tap(((ViewGroup) main.findViewById(R.id.circles)).getChildAt(seats - 1));
        // The date is two days from today. The same Calendar is then set to 10:00, so
        // onTimeSelected gets that day's 10:00 in milliseconds, with the current seconds and
        // milliseconds left as they are.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 2);
        form.onDateSelected(CalendarDay.from(day.getTime()));
        day.set(Calendar.HOUR_OF_DAY, 10);
        day.set(Calendar.MINUTE, 0);
        form.onTimeSelected(day.getTimeInMillis());
        // The idle lets the form apply the picks before the caller presses create.
        TestSupport.idle(1000);
        return form;
    }
}
