package com.gardenex.service.api;

import com.b.a.a.a.h;
import com.google.firebase.firestore.g_2;
import com.gardenex.model.auth.PaymentResponse;
import com.gardenex.model.data.user.UserProfile;
import com.gardenex.model.data.group.Group;
import com.gardenex.model.entity.chat.ChatMessage;

import io.d.b_2;
import io.d.n;

import java.util.List;

/**
 * Read, write and remove operations over entries, keys, strings, floats and lists. Reads return n
 * and writes return b_2.
 */
public interface DataService {

    n<List<ChatMessage>> getAllEntries();

    n<String> getKeys();

    n<PaymentResponse> getByRequest(h proto);

    n<UserProfile> getAdvert(String url);

    n<Float> getFloat(String key);

    n<List<Group>> getAdvertList();

    n<PaymentResponse> getUserData();

    b_2 removeKey(String key);

    b_2 removeEntry(String uid);

    b_2 putObject(String uid,
                           ChatMessage from);

    b_2 clearAll();

    b_2 putString(String uid,
                           String to);

    b_2 putFloat(String uid, float to);

    b_2 putList(String param,
                         List<g_2> expr);

    b_2 putStrings(String url,
                            String keyword,
                            String message, String str_1);
}
