/*
 * Drives the purchase screen that interrupts joining another user's trip, using Robolectric
 * against the local backend that each test starts. Each test signs in two users and calls
 * joinUnpaid to reach PurchaseFragment2. It then buys through card two (buyOneTrip, which
 * CreateAndJoinTest also reuses), earns a ticket through card three's VK reposts, or pays while
 * the payment server is unreachable. Toasts, the screen shown and the Firestore trip and user
 * documents are checked. The one activity a test opens is kept in opened so tearDown can
 * unregister it from the EventBus and strip its fragments, so a test that replaces the activity
 * must update that field.
 */
package com.gardenex.purchase;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.b.a.a.a.c_2;
import com.gardenex.R;
import com.gardenex.TestSupport;
import com.gardenex.auth.AuthTest;
import com.gardenex.profile.ProfileTest;
import com.gardenex.ui.main.MainActivity;
import com.gardenex.ui.purchase.PurchaseFragment2;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;
import com.vk.sdk.VKSdk;
import com.vk.sdk.api.VKApi;
import com.vk.sdk.api.VKParameters;
import com.vk.sdk.api.model.VKAttachments;

import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    /**
     * Shared by the static helpers and all tests. Every read below calls getResult straight away,
     * so it relies on the backend having finished the request by then.
     */
    private static final FirebaseFirestore db = FirebaseFirestore.getInstance();

    @Before
    public void setUp() {
        // The backend must be up before any sign-in or document write in the test body. Location
        // is granted so screens that ask for it do not stop the flow.
        TestSupport.startBackend();
        TestSupport.grantLocation();
    }

    /** Opens card 2 (one trip), reads its rules and confirms them. */
    public static void buyOneTrip(MainActivity activity) {
        // Card two's own button and the rules screen's confirm button only exist after the
        // preceding click has been processed, hence the idles between steps. The final render lays
        // out whatever screen the purchase result leaves, so callers can look up its views.
        View card = activity.findViewById(R.id.cardTwo);
        card.performClick();
        TestSupport.idle(3000);
        card.findViewById(R.id.btnCard).performClick();
        TestSupport.idle(1000);
        activity.findViewById(R.id.btnCompleteReadRule).performClick();
        TestSupport.idle(1000);
        TestSupport.render(activity);
    }

    /** The activity of this test; its screens would stay on the process-wide EventBus and take the next test's sticky events. */
    private MainActivity opened;

    @After
    public void tearDown() {
        // Removing every fragment with commitNow detaches them synchronously, before the next
        // test's activity appears. Unregister assumes opened was set, which joinUnpaid does in
        // every test.
        EventBus.getDefault().unregister(opened);
        FragmentManager fragments = opened.getSupportFragmentManager();
        for (Fragment screen : fragments.getFragments()) fragments.beginTransaction().remove(screen).commitNow();
    }

    /** A user's join of another's trip that the purchase screen interrupts. */
    private MainActivity joinUnpaid(String other, String tripId) {
        // Stored in opened at once, so tearDown can clean up even if an assertion below fails.
        MainActivity activity = opened = ProfileTest.openTripOf(other, tripId);
        // Picks the first seat option. Without a ticket, the join lands on the purchase screen
        // instead of joining, which the assertion checks.
        TestSupport.tap(((ViewGroup) activity.findViewById(R.id.seats)).getChildAt(0));
        activity.findViewById(R.id.btnJoin).performClick();
        TestSupport.idle(1000);
        TestSupport.render(activity);
        assertTrue(TestSupport.current(activity) instanceof PurchaseFragment2);
        return activity;
    }

    @SuppressWarnings("unchecked")
    private static List<String> userIds(String tripId) {
        // userIds is the array of member uids. A trip holding only its creator has size 1, which
        // the tests use to show that a join did not happen.
        return (List<String>) db.document("trips/" + tripId).get().getResult().get("userIds");
    }

    @Test
    public void unpaidJoinStaysUnpaidThenBoughtTicketJoins() throws Exception {
        // The second uid is the buyer, whose tickets and trip membership are checked below.
        String other = ProfileTest.signIn("+79990002002", "Ева");
        String me = ProfileTest.signIn("+79990002001", "Жанна");
        MainActivity activity = joinUnpaid(other, "trip20");

        buyOneTrip(activity);
        // Without a completed purchase, confirming the rules shows the error toast and stays on
        // the purchase screen, and the trip still lists only its creator.
        assertEquals(activity.getString(R.string.toast_message_error_purchase), ShadowToast.getTextOfLatestToast());
        assertTrue(TestSupport.current(activity) instanceof PurchaseFragment2);
        assertEquals(1, userIds("trip20").size());
        // No purchase completed: the backend grants nothing on the caller's word.
        String paid = AuthTest.post("payment", FirebaseAuth.getUser(me).getIdToken(true).getResult().getToken(), "{\"productId\":\"one_time_meeting\"}");
        // A direct POST naming the product with the user's freshly fetched ID token is answered
        // with failed, and the user's paid ticket count stays 0.
        assertEquals("{\"status\":\"failed\"}", paid);
        assertEquals(0L, ((Number) db.document("users/" + me).get().getResult().get("tickets.paid.count")).longValue());

        // After c_2.markPurchased with the same product id, the identical buyOneTrip flow
        // succeeds. The join completes asynchronously, so the test waits on the trip's userIds
        // before checking the success toast.
        c_2.markPurchased("one_time_meeting");
        buyOneTrip(activity);
        TestSupport.await(() -> userIds("trip20").contains(me));
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.toast_message_success_purchase)));
        assertTrue(userIds("trip20").contains(me));
    }

    /** Card 3 lists the VK groups; a repost of the next trip's advert to each earns a free ticket, and the join goes through. */
    @Test
    public void repostToVkGroupsGrantsFreeTicketAndJoins() throws Exception {
        String other = ProfileTest.signIn("+79990002102", "Зоя");
        String me = ProfileTest.signIn("+79990002101", "Ирина");
        MainActivity activity = joinUnpaid(other, "trip21");
        // Marks the trip as having more than one free seat, then copies it as trip21next, starting
        // 10,800,000 ms (three hours) from now, as the next trip whose advert gets reposted.
        db.document("trips/trip21").update(Collections.singletonMap("freeSeats", Collections.singletonMap("more_than_1", true)));
        Map<String, Object> next = new HashMap<>(db.document("trips/trip21").get().getResult().getData());
        next.put("startTime", new Timestamp(new Date(System.currentTimeMillis() + 10800000)));
        db.document("trips/trip21next").set(next);
        // The pause lets the writes settle before the advert image stored for trip21next is read,
        // capped at 1 << 20 bytes (1 MiB), for a byte-for-byte comparison with each post's
        // attachment.
        TestSupport.idle(1000);
        byte[] advert = FirebaseStorage.getInstance().getReference().child("release/images/adv/trip21next.png").getBytes(1 << 20).getResult();

        // Expanding card three loads the group list, and the render lays it out so its two rows
        // exist as RecyclerView children.
        View card = activity.findViewById(R.id.cardThree);
        card.performClick();
        TestSupport.idle(3000);
        TestSupport.render(activity);
        RecyclerView groups = card.findViewById(R.id.listGroups);
        assertEquals(2, groups.getChildCount());
        groups.getChildAt(1).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://vk.com/club100000002", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // With an account set, card three's button starts a login activity for result. Feeding it
        // RESULT_OK with an empty intent lets the reposts and the ticket grant go ahead, after
        // which the join is awaited.
        VKSdk.setAccount("irina@example.com", "21", "vk-irina");
        card.findViewById(R.id.btnCard).performClick();
        Intent login = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(login, Activity.RESULT_OK, new Intent());
        TestSupport.await(() -> userIds("trip21").contains(me));
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.toast_message_success_purchase)));
        // One post per listed group, each made with the account's access token and carrying the
        // advert file as its first attachment. VK addresses a community wall by its negated id, so
        // the second group, club100000002, is posted to as owner -100000002.
        assertEquals(2, VKApi.posts.size());
        for (VKParameters post : VKApi.posts) {
            assertEquals("vk-irina", post.get("access_token"));
            assertArrayEquals(advert, Files.readAllBytes(((VKAttachments) post.get("attachments")).get(0).file.toPath()));
        }
        assertEquals(-100000002L, ((Number) VKApi.posts.get(1).get("owner_id")).longValue());
        // The free ticket granted for the reposts is spent on the join.
        TestSupport.await(() -> ((Number) db.document("users/" + me).get().getResult().get("tickets.free.count")).longValue() == 0);
        assertEquals(0L, ((Number) db.document("users/" + me).get().getResult().get("tickets.free.count")).longValue());
    }

    /** A paid purchase whose /payment finds no server (the base URL points at a closed port) is refused with the error toast. */
    @Test
    public void paymentWithBackendDownShowsErrorAndGrantsNothing() throws Exception {
        String other = ProfileTest.signIn("+79990002202", "Кира");
        String me = ProfileTest.signIn("+79990002201", "Лада");
        // Binding port 0 takes a free port from the OS. Closing the socket at the end of the try
        // leaves the base URL pointing at a port nothing listens on, so the /payment call cannot
        // connect.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("gardenex.baseUrl", "http://localhost:" + closed.getLocalPort() + "/");
        }
        MainActivity activity = joinUnpaid(other, "trip20down");
        // The store purchase is marked done, so the only failure left is the unreachable payment
        // server. The toast is awaited because the connection error arrives asynchronously.
        c_2.markPurchased("one_time_meeting");
        buyOneTrip(activity);
        TestSupport.await(() -> ShadowToast.shownToastCount() > 0);
        assertEquals(activity.getString(R.string.toast_message_error_purchase), ShadowToast.getTextOfLatestToast());
        assertTrue(TestSupport.current(activity) instanceof PurchaseFragment2);
        assertEquals(0L, ((Number) db.document("users/" + me).get().getResult().get("tickets.paid.count")).longValue());
        // The refused payment grants no paid ticket, and the trip still lists only its creator.
        assertEquals(1, userIds("trip20down").size());
    }

    /** The rules screen, rebuilt after a rotation, still hands its product to the purchase when confirmed. */
    @Test
    public void rulesConfirmedAfterRotationStillBuy() {
        String other = ProfileTest.signIn("+79990002302", "Мила");
        ProfileTest.signIn("+79990002301", "Нина");
        MainActivity activity = joinUnpaid(other, "trip23");
        activity.findViewById(R.id.cardTwo).performClick();
        TestSupport.idle(3000);
        activity.findViewById(R.id.cardTwo).findViewById(R.id.btnCard).performClick();
        TestSupport.idle(1000);
        // Robolectric's shadow keeps the ActivityController in a private field named controller,
        // and recreate() simulates the rotation. The new instance goes into opened so tearDown
        // cleans up it rather than the destroyed one.
        ActivityController<MainActivity> controller = ReflectionHelpers.getField(shadowOf(activity), "controller");
        activity = opened = controller.recreate().get();
        TestSupport.idle(1000);
        activity.findViewById(R.id.btnCompleteReadRule).performClick();
        TestSupport.idle(1000);
        // No purchase was marked, so the error toast proves that the rebuilt rules screen still
        // passed its product on to a purchase attempt.
        assertEquals(activity.getString(R.string.toast_message_error_purchase), ShadowToast.getTextOfLatestToast());
    }
}
