package com.gardenex.service.auth;

import com.b.a.a.a.h;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.DocumentSnapshot;
import com.gardenex.model.auth.PaymentResponse;
import com.gardenex.model.data.group.Group;
import com.gardenex.model.data.user.UserProfile;
import com.gardenex.model.entity.chat.ChatMessage;
import com.gardenex.service.api.DataService;
import com.gardenex.service.api2.AuthApi;
import com.gardenex.utils.rx.RxAuth;
import com.gardenex.utils.rx.RxFirestore;
import com.gardenex.utils.rx.RxUtils;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.gardenex.utils.constants.Collection.CHAT;
import static com.gardenex.utils.constants.Collection.MESSAGES;
import static com.gardenex.utils.constants.Collection.PROFILE;
import static com.gardenex.utils.constants.Collection.RATINGS;
import static com.gardenex.utils.constants.Collection.REPORTS;
import static com.gardenex.utils.constants.Collection.SUPPORT_CHATS;
import static com.gardenex.utils.constants.Collection.TRIPS;
import static com.gardenex.utils.constants.Collection.USERS;

/**
 * The signed-in user's data: profile (users/{uid}/profile/{uid}), the ratings and reports they
 * give (users/{other}/ratings|reports/{uid}), trip chat messages (trips/{id}/chat/{id}/messages),
 * the support chat (support_chats/{uid} and its messages), the VK advert groups (vk_groups), and
 * the payment requests, which need the AuthApi of the (AuthApi) constructor.
 */
public class UserService extends AuthenticatedService implements DataService {
    private AuthApi api;

    public UserService() {
    }

    public UserService(AuthApi api) {
        this.api = api;
    }

    private String uid() {
        return getCurrentUser().getUid();
    }

    /**
     * The support chat's messages, on every change.
     */
    @Override
    public Observable<List<ChatMessage>> getAllEntries() {
        return RxFirestore.snapCollection(SUPPORT_CHATS, uid(), MESSAGES)
                .map(snapshot -> snapshot.toObjects(ChatMessage.class));
    }

    /**
     * The user's full name, "" while it is not given, or "failed" when the user has no account
     * (registration was not finished) or it can't be read.
     */
    @Override
    public Observable<String> getKeys() {
        return RxFirestore.getDocument(USERS, uid())
                .flatMap((DocumentSnapshot user) -> user.exists()
                        ? RxFirestore.getDocument(USERS, uid(), PROFILE, uid()).map(profile -> fullName(profile))
                        : Observable.just("failed"))
                .onErrorReturnItem("failed");
    }

    private static String fullName(DocumentSnapshot profile) {
        Object name = profile.get("fullName");
        return name == null ? "" : name.toString();
    }

    /**
     * Sends a purchase (product and purchase token) to the backend, which checks it with the store
     * and grants what was bought.
     */
    @Override
    public Observable<PaymentResponse> getByRequest(h details) {
        Map<String, Object> purchase = new HashMap<>();
        purchase.put("productId", details.e.c.c);
        purchase.put("purchaseTime", details.e.c.d.getTime());
        purchase.put("purchaseToken", details.e.c.g);
        return RxAuth.getToken(getCurrentUser())
                .flatMap((String token) -> api.payment(token, purchase).compose(RxUtils.applySchedulers()));
    }

    /**
     * The profile of the user with this uid.
     */
    @Override
    public Observable<UserProfile> getAdvert(String uid) {
        return RxFirestore.getDocument(USERS, uid, PROFILE, uid)
                .map(profile -> profile.toObject(UserProfile.class));
    }

    /**
     * The rating this user gave the user with this uid, 0 if none.
     */
    @Override
    public Observable<Float> getFloat(String uid) {
        return RxFirestore.getDocument(USERS, uid, RATINGS, uid())
                .map(rating -> rating.exists() ? ((Number) rating.get("rating")).floatValue() : 0f);
    }

    @Override
    public Observable<List<Group>> getAdvertList() {
        return RxFirestore.getCollection("vk_groups")
                .map(groups -> groups.toObjects(Group.class));
    }

    /**
     * Asks the backend for the reward of the reposts to the advert groups.
     */
    @Override
    public Observable<PaymentResponse> getUserData() {
        return RxAuth.getToken(getCurrentUser())
                .flatMap((String token) -> api.repostPayment(token, new HashMap<>()).compose(RxUtils.applySchedulers()));
    }

    /**
     * Saves the user's full name in the profile; a profile not made yet is made as at social
     * registration (AuthServiceImpl.signOut).
     */
    @Override
    public Completable removeKey(String fullName) {
        return RxFirestore.getDocument(USERS, uid(), PROFILE, uid())
                .flatMapCompletable((DocumentSnapshot profile) -> {
                    Map<String, Object> changes = new HashMap<>();
                    changes.put("fullName", fullName);
                    if (profile.exists()) {
                        return RxFirestore.updateDocument(changes, USERS, uid(), PROFILE, uid());
                    }
                    changes.put("rating", 0f);
                    changes.put("createdAt", Timestamp.now());
                    changes.put("tripsAmount", 0);
                    return RxFirestore.setDocument(changes, USERS, uid(), PROFILE, uid());
                });
    }

    /**
     * Sends a message to the support chat.
     */
    @Override
    public Completable removeEntry(String text) {
        Map<String, Object> message = new HashMap<>();
        message.put("uid", uid());
        message.put("text", text);
        message.put("type", "user");
        message.put("date", Timestamp.now());
        message.put("messageReaders", Collections.singletonList(uid()));
        return RxFirestore.add(RxFirestore.toFirebasePath(SUPPORT_CHATS, uid(), MESSAGES), message).ignoreElements();
    }

    /**
     * Marks a support chat message read.
     */
    @Override
    public Completable putObject(String messageId, ChatMessage message) {
        return markRead(message.getMessageReaders(), SUPPORT_CHATS, uid(), MESSAGES, messageId);
    }

    /**
     * Notes on the support chat when the user last wrote, so support finds the chats to answer.
     */
    @Override
    public Completable clearAll() {
        Map<String, Object> chat = new HashMap<>();
        chat.put("uid", uid());
        chat.put("lastMessage", Timestamp.now());
        return RxFirestore.setDocument(chat, SUPPORT_CHATS, uid());
    }

    /**
     * Reports the user with this uid, for reason "hate" or "porn".
     */
    @Override
    public Completable putString(String uid, String reason) {
        Map<String, Object> report = new HashMap<>();
        report.put("reason", reason);
        return RxFirestore.setDocument(report, USERS, uid, REPORTS, uid());
    }

    /**
     * Rates the user with this uid.
     */
    @Override
    public Completable putFloat(String uid, float rating) {
        Map<String, Object> changes = new HashMap<>();
        changes.put("rating", rating);
        return RxFirestore.setDocument(changes, USERS, uid, RATINGS, uid());
    }

    /**
     * Marks the given messages of a trip chat read.
     */
    @Override
    public Completable putList(String tripId, List<DocumentSnapshot> messages) {
        return Observable.fromIterable(messages)
                .flatMapCompletable((DocumentSnapshot message) -> markRead(message.toObject(ChatMessage.class).getMessageReaders(),
                        TRIPS, tripId, CHAT, tripId, MESSAGES, message.getId()));
    }

    /**
     * Sends a message to a trip chat.
     */
    @Override
    public Completable putStrings(String tripId, String fullName, String photoURI, String text) {
        Map<String, Object> message = new HashMap<>();
        message.put("uid", uid());
        message.put("fullName", fullName);
        message.put("photoURI", photoURI);
        message.put("text", text);
        message.put("date", Timestamp.now());
        message.put("messageReaders", Collections.singletonList(uid()));
        return RxFirestore.add(RxFirestore.toFirebasePath(TRIPS, tripId, CHAT, tripId, MESSAGES), message).ignoreElements();
    }

    private Completable markRead(List<String> readers, String... path) {
        if (readers.contains(uid())) {
            return Completable.complete();
        }
        List<String> read = new ArrayList<>(readers);
        read.add(uid());
        Map<String, Object> changes = new HashMap<>();
        changes.put("messageReaders", read);
        return RxFirestore.updateDocument(changes, path);
    }
}
