/*
 * Robolectric tests of the support chat, whose messages live under support_chats/{uid}/messages.
 * Each test signs in through SignedIn, opens the chat from the drawer and reads the texts shown in
 * the recyclerMsg list. messages() reads the collection back from Firestore to check what the
 * screen wrote. The tests cover sending, the unread badge with marking read, and the greeting for
 * a blank name.
 */
package com.gardenex.chat;

import static com.gardenex.TestSupport.map;
import static com.gardenex.chat.SignedIn.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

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

@RunWith(RobolectricTestRunner.class)
public class SupportChatTest {

    /**
     * Queries again on each call, so every assertion sees the collection as it is at that moment.
     */
    private static List<DocumentSnapshot> messages(String uid) {
        return db.collection("support_chats/" + uid + "/messages").get().getResult().getDocuments();
    }

    @Test
    public void userWritesToSupport() {
        MainActivity activity = signIn("s1", "Anna");
        openFromDrawer(activity, R.string.support_chat_title);
        send(activity, "Where is my ticket?");

        // One document of type user is the sent message, and the list shows the same text.
        assertEquals(1, messages("s1").size());
        assertEquals("user", messages("s1").get(0).get("type"));
        List<String> shown = texts(activity.findViewById(R.id.recyclerMsg));
        assertTrue(shown.contains("Where is my ticket?"));
    }

    @Test
    public void unreadSupportAnswersAreCountedThenMarkedRead() {
        MainActivity activity = signIn("s2", "Boris");
        // A support answer with an empty readers list is unread, so after idling the drawer badge
        // shows +1.
        db.collection("support_chats/s2/messages").add(map("type", "support", "text", "Hello from support",
                "date", Timestamp.now(), "messageReaders", new ArrayList<>()));
        TestSupport.idle(1000);
        View row = drawerRow(activity, R.string.support_chat_title);
        assertEquals("+1", ((TextView) row.findViewById(R.id.counter)).getText().toString());

        openFromDrawer(activity, R.string.support_chat_title);
        assertTrue(texts(activity.findViewById(R.id.recyclerMsg)).contains("Hello from support"));
        // Opening the chat adds the reader's uid to messageReaders, and the badge then hides.
        assertEquals(Arrays.asList("s2"), messages("s2").get(0).get("messageReaders"));
        assertEquals(View.GONE, drawerRow(activity, R.string.support_chat_title).findViewById(R.id.counter).getVisibility());
    }

    @Test
    public void nameOfSpacesOnlyIsGreetedWithEmptyWord() {
        // A name of three spaces gets a greeting filled with an empty word, so the spaces are not
        // shown as the name.
        MainActivity activity = signIn("s3", "   ");
        openFromDrawer(activity, R.string.support_chat_title);
        String greeting = String.format(activity.getString(R.string.textview_text_support_message_question), "");
        assertTrue(texts(activity.findViewById(R.id.recyclerMsg)).contains(greeting));
    }
}
