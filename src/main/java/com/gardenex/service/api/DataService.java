/*
 * Declares a reactive storage contract for chat messages, user profiles, groups, payment responses
 * and single keyed string and float values. It returns only types, so what each call stores or
 * reads depends on the implementer.
 */
package com.gardenex.service.api;

import com.b.a.a.a.h;
import com.google.firebase.firestore.DocumentSnapshot;
import com.gardenex.model.auth.PaymentResponse;
import com.gardenex.model.data.user.UserProfile;
import com.gardenex.model.data.group.Group;
import com.gardenex.model.entity.chat.ChatMessage;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

/**
 * Read, write and remove operations over entries, keys, strings, floats and lists. Reads return Observable
 * and writes return Completable.
 */
public interface DataService {

    Observable<List<ChatMessage>> getAllEntries();

    Observable<String> getKeys();

    /**
     * Takes an argument of type h and emits a PaymentResponse for it.
     */
    Observable<PaymentResponse> getByRequest(h proto);

    /**
     * Emits a UserProfile for the given url.
     */
    Observable<UserProfile> getAdvert(String url);

    Observable<Float> getFloat(String key);

    /**
     * Emits a list of Group values.
     */
    Observable<List<Group>> getAdvertList();

    Observable<PaymentResponse> getUserData();

    Completable removeKey(String key);

    Completable removeEntry(String uid);

    Completable putObject(String uid,
                           ChatMessage from);

    /**
     * Takes no arguments and completes once the implementer's clearing step finishes.
     */
    Completable clearAll();

    Completable putString(String uid,
                           String to);

    Completable putFloat(String uid, float to);

    Completable putList(String param,
                         List<DocumentSnapshot> expr);

    /**
     * Writes four string values in one call, keyed by url.
     */
    Completable putStrings(String url,
                            String keyword,
                            String message, String str_1);
}
