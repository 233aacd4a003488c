/*
 * Keeps a live view of the current user's support chat. On creation it injects its services, reads
 * the signed-in user's uid and subscribes to that user's message collection. Every snapshot
 * rebuilds the shared messages list from two header items plus the date-sorted messages with
 * status markers, and pushes it to the view. Messages the user has not read are written back
 * through chatService as they pass, and stream errors reach the view via ErrorConsumer.
 */
package com.gardenex.ui.support;

import com.mikepenz.fastadapter.IItem;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.DocumentSnapshot;
import com.gardenex.App;
import com.gardenex.model.entity.chat.ChatMessage;
import com.gardenex.chat.ChatStatusItem;
import com.gardenex.chat.ChatSupportItem;
import com.gardenex.chat.ChatSupportTitleItem;
import com.gardenex.chat.ChatUserItem;
import com.gardenex.service.api.DataService;
import com.gardenex.service.prefs.AppPreferences;
import com.gardenex.ui.common.subscription.SubscriptionPresenter;
import com.gardenex.utils.Log;
import com.gardenex.utils.rx.RxFirestore;

import io.reactivex.Completable;
import io.reactivex.functions.Predicate;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SupportChatPresenter extends SubscriptionPresenter<SupportChatView> {

    DataService chatService;
    AppPreferences messageService;

    /**
     * Rebuilt from scratch on each snapshot and handed to the view by reference in its final
     * reversed order.
     */
    private List<IItem> messages = new ArrayList<>();
    private final String uid;

    public SupportChatPresenter() {
        App.getAppComponent().inject(this);

        // Requires a signed-in Firebase user; getCurrentUser returns null otherwise and this line
        // throws.
        uid = FirebaseAuth.getInstance().getCurrentUser().getUid();

        loadMessages();
    }

    private void loadMessages() {

        Observable<List<ChatMessage>> messagesObservable = RxFirestore
                .snapCollection("support_chats", uid, "messages")
                .doOnNext((QuerySnapshot result) -> {

                    // The headers go in before any message, so after the final reversal they end
                    // up last, shown at the top of the reversed list.
                    messages.clear();
                    messages.add(new ChatSupportTitleItem());
                    messages.add(new ChatSupportItem(messageService.getFullName()));

                    Log.v("messages: " + result.size());
                })
                .flatMap((QuerySnapshot result) -> Observable
                        .fromIterable(result.getDocuments())
                        .filter((Predicate<DocumentSnapshot>) DocumentSnapshot::exists)
                        .doOnNext((DocumentSnapshot doc) -> {

                            final ChatMessage message = doc.toObject(ChatMessage.class);
                            // A message whose readers list lacks this uid is passed to
                            // chatService.putObject under its document id.
                            if (!message.getMessageReaders().contains(uid)) {
                                addSubscription(chatService.putObject(doc.getId(), message).subscribe());
                            }
                        })
                        .map((DocumentSnapshot doc) -> doc.toObject(ChatMessage.class))
                        .sorted((o1, o2) -> {

                            // Sorts oldest first by epoch milliseconds; returning -1, 0 or 1
                            // directly keeps large time gaps from overflowing an int.
                            final long first = o1.getDate().toDate().getTime();
                            final long second = o2.getDate().toDate().getTime();
                            return first < second ? -1 : first == second ? 0 : 1;
                        })
                        .toList()
                        .toObservable());

        addSubscription(messagesObservable.subscribe(
                this::buildMessageList,
                ErrorConsumer.create(getViewState())
        ));
    }

    /**
     * For user, support, user it appends user, "answered", support, user, "pending" after the
     * headers; reversing gives pending, user, support, answered, user, then the two headers. A
     * message of another type adds nothing unless it is last, where it still gets "pending".
     */
    private void buildMessageList(List<ChatMessage> items) {

        for (int index = 0; index < items.size(); index++) {
            final ChatMessage item = items.get(index);

            if (item.getType().equals("user")) {
                messages.add(new ChatUserItem(item.getText(), item.getDate().toDate()));
            }

            // A support message that follows a non-support one gets an "answered" status first. At
            // index 0 it is added plainly.
            if (index > 0 &&
                    item.getType().equals("support")
                    && !items.get(index - 1).getType().equals("support")) {
                messages.add(new ChatStatusItem("answered"));
                messages.add(new ChatSupportItem(item.getText(), item.getDate().toDate()));
            } else if (item.getType().equals("support")) {
                messages.add(new ChatSupportItem(item.getText(), item.getDate().toDate()));
            }

            // When the newest message is not from support, a pending marker follows it.
            if (!item.getType().equals("support") && index == items.size() - 1) {
                messages.add(new ChatStatusItem("pending"));
            }
        }

        // Reversed to suit the fragment's reverse layout, which shows position 0 at the bottom.
        Collections.reverse(messages);

        getViewState().showMessages(messages);
    }

    public void sendMessage(String text) {

        addSubscription(
                Completable.concatArray(
                        chatService.removeEntry(text),
                        chatService.clearAll()
                ).subscribe(() -> { }, e -> getViewState().showError(e))
        );
    }
}
