/*
 * Keeps a Firestore snapshot listener on one trip's messages and turns each snapshot into a
 * day-grouped list of FastAdapter items for the view. Snapshots that contain documents are also
 * passed to DataService.putList, and sendMessage hands new text to putStrings. setChatData must
 * run before listenToMessages or sendMessage, because both read the trip id it stores. The
 * listener lives until onDestroy.
 */
package com.gardenex.ui.chat;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.gardenex.App;
import com.gardenex.R;
import com.gardenex.model.entity.chat.ChatMessage;
import com.gardenex.model.data.user.UserProfile;
import com.gardenex.model.user.User;
import com.gardenex.ui.adapter.chat.DateItem;
import com.gardenex.ui.adapter.chat.MessageLeftItem;
import com.gardenex.ui.adapter.chat.MessageRightItem;
import com.gardenex.service.api.DataService;
import com.gardenex.ui.common.subscription.SubscriptionPresenter;
import com.gardenex.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChatPresenter extends SubscriptionPresenter<ChatView> {

    DataService sessionService;

    Context context;

    /**
     * currentUid is read when the presenter is constructed, so a signed-in Firebase user is
     * required at that point; it decides right versus left message items.
     */
    private String tripId, currentUid = FirebaseAuth.getInstance().getCurrentUser().getUid();

    private User profile;
    private UserProfile user;

    private ListenerRegistration listenerRegistration;

    ChatPresenter() {
        App.getAppComponent().inject(this);
    }

    public void setChatData(User profile, UserProfile user, String tripId) {
        this.profile = profile;
        this.user = user;
        this.tripId = tripId;
    }

    public void listenToMessages() {

        // Listens on trips/{tripId}/chat/{tripId}/messages; the registration is kept so onDestroy
        // can remove it.
        listenerRegistration = FirebaseFirestore.getInstance()
                .collection("trips").document(tripId)
                .collection("chat").document(tripId).collection("messages")
                .addSnapshotListener((querySnapshot, e) -> {
                    if (e != null)
                        getViewState().showError(e);
                    else {
                        if (querySnapshot.getDocuments().size() != 0) {
                            // Only non-empty snapshots go through putList; an empty one still
                            // reaches the view below and shows the placeholder.
                            addSubscription(sessionService.putList(tripId, querySnapshot.getDocuments()).subscribe());
                        }
                        getViewState().showMessages(buildItems(context, currentUid, querySnapshot.toObjects(ChatMessage.class)));

                    }
                });
    }

    // Sorts messages by date and groups them by day, each group headed by a date item.
    private List<com.mikepenz.fastadapter.IItem> buildItems(Context context, String uid, List<ChatMessage> docs) {
        // Without this guard, the do-while below would call docs.get(0) on an empty list.
        if (docs.size() == 0) return new ArrayList<>();
        // Sorting in place is required: the loop starts a new date item only when the day label
        // changes, so unsorted input would split one day into several groups.
        Collections.sort(docs, (left, right) -> left.getDate().compareTo(right.getDate()));

        String label;
        List<com.mikepenz.fastadapter.IItem> items = new ArrayList<>();

        ChatMessage message;
        int i = 0;

        do {

            label = TimeUtils.formatDay(context, docs.get(i).getDate().toDate());
            items.add(new DateItem(label));

            while (true) {
                if (i == docs.size()) {
                    break;

                } else {
                    message = docs.get(i);
                    // Example: messages at 10:00 and 12:00 on one day and at 09:00 on the next
                    // give [date, msg, msg, date, msg]. A message whose uid equals the current
                    // user's becomes a right item; any other becomes a left item.
                    if (!TimeUtils.formatDay(context, message.getDate().toDate()).equals(label))
                        break;
                    else {
                        items.add(uid.equals(message.getUid()) ? new MessageRightItem(message) : new MessageLeftItem(message));
                        i++;
                    }
                }
            }
        } while (i != docs.size());


        return items;
    }

    void sendMessage(String text) {
        // Empty text or an empty trip id shows a toast instead of sending; tripId must already be
        // set by setChatData, or isEmpty would be called on null.
        if (!text.isEmpty() && !tripId.isEmpty()) {

            addSubscription(sessionService.putStrings(
                    tripId, user.getFullName(),
                    profile.getPhotoURI(),
                    text)
                    .subscribe(() -> {
                    }, throwable -> getViewState().showError(throwable)));

        } else {
            getViewState().showEmptyMessage(R.string.info_message_emptymsg);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a presenter whose listenToMessages was never called.
        if (listenerRegistration != null)
            listenerRegistration.remove();
    }
}
