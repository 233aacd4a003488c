/*
 * Robolectric tests of a trip's group chat, stored under trips/{id}/chat/{id}/messages. openChat
 * walks the screens in order: my trips from the drawer, the detail of the first trip row, then the
 * chat menu item. It idles between the steps so each screen has loaded before the next click. The
 * tests then compare what the screen shows with what messages() reads from Firestore.
 */
package com.gardenex.chat;

import static com.gardenex.TestSupport.map;
import static com.gardenex.chat.SignedIn.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;

import com.gardenex.R;
import com.gardenex.TestSupport;
import com.gardenex.ui.main.MainActivity;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.DocumentSnapshot;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TripChatTest {

    /** Opens the chat of my only trip: my trips, the trip's detail, its chat item. */
    private static RecyclerView openChat(MainActivity activity) {
        openFromDrawer(activity, R.string.text_textview_mytrip);
        // Only rows with lrTop are trip rows, and the first one is taken, so each test gives its
        // user a single trip.
        rows(activity.findViewById(R.id.recycler), R.id.lrTop).get(0).findViewById(R.id.lrTop).performClick();
        TestSupport.idle(2000);
        // The chat entry is an options-menu item of the detail screen, clicked through the
        // activity's shadow.
        shadowOf(activity).clickMenuItem(R.id.item_chat);
        TestSupport.idle(1000);
        TestSupport.render(activity);
        return activity.findViewById(R.id.recyclerMsg);
    }

    private static List<DocumentSnapshot> messages(String tripId) {
        return db.collection("trips/" + tripId + "/chat/" + tripId + "/messages").get().getResult().getDocuments();
    }

    @Test
    public void oneMemberWritesAndTheOtherSeesIt() {
        // Boris (c2) sends the message; the stored document carries his profile name, and his own
        // row has no avatar view.
        MainActivity boris = signIn("c2", "Boris Petrov");
        trip("ct1", 5, "created", "c1", "c2");
        RecyclerView borisChat = openChat(boris);
        send(boris, "See you at the beach");
        assertEquals("Boris Petrov", messages("ct1").get(0).get("fullName"));
        assertNull(rowWith(borisChat, "See you at the beach").findViewById(R.id.avatar));

        // Signing in as c1 launches a second MainActivity on the same Firestore data; Anna's row
        // for Boris's message has an avatar, so only messages of other members show one.
        MainActivity anna = signIn("c1", "Anna");
        RecyclerView annasChat = openChat(anna);
        assertNotNull(rowWith(annasChat, "See you at the beach").findViewById(R.id.avatar));
    }

    @Test
    public void readingMarksMessagesReadAndEmptyOnesAreNotSent() {
        MainActivity activity = signIn("c3", "Vera");
        trip("ct2", 5, "created", "c3", "c4");
        // Gleb's message lists only its sender as reader; opening the chat appends c3 after c4.
        db.collection("trips/ct2/chat/ct2/messages").add(map("uid", "c4", "fullName", "Gleb", "text", "Hello",
                "date", Timestamp.now(), "messageReaders", new ArrayList<>(Arrays.asList("c4"))));
        RecyclerView chat = openChat(activity);
        assertTrue(texts(chat).contains("Hello"));
        assertEquals(Arrays.asList("c4", "c3"), messages("ct2").get(0).get("messageReaders"));

        // An empty text leaves the collection at one message and shows the empty-message toast.
        send(activity, "");
        assertEquals(1, messages("ct2").size());
        assertEquals(activity.getString(R.string.info_message_emptymsg), ShadowToast.getTextOfLatestToast());
    }
}
