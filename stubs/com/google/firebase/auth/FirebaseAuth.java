/**
 * Stand-in for Firebase Auth's FirebaseAuth: accounts by uid for the whole process, the signed-in
 * one, custom and id tokens. Shrunk members: a() getCurrentUser, b() getUid, e() signOut,
 * a(credential) signInWithCredential, a(token) signInWithCustomToken.
 *
 * For the backend stand-in (same process):
 * createCustomToken(uid) mints a token that a(token) signs in with (the account is made if new);
 * verifyIdToken(idToken) gives the uid of a token from FirebaseUser's getIdToken (o.a(boolean)), or null;
 * getUser(uid) finds an account (null if none); userForPhone(phone) finds or makes the account of a
 * phone number. An account's uid is o.a(), its phone number o.g().
 */
package com.google.firebase.auth;

import com.google.android.gms.f.j;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private static final Map<String, o> users = new HashMap<>();
    private static final Map<String, String> customTokens = new HashMap<>();
    private static final Map<String, String> idTokens = new HashMap<>();
    private static o current;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public synchronized static String createCustomToken(String uid) {
        String token = "custom-" + UUID.randomUUID();
        customTokens.put(token, uid);
        return token;
    }

    public synchronized static String verifyIdToken(String idToken) {
        return idTokens.get(idToken);
    }

    public synchronized static o getUser(String uid) {
        return users.get(uid);
    }

    public synchronized static o userForPhone(String phoneNumber) {
        o user = findByPhone(phoneNumber);
        if (user == null) {
            user = account(UUID.randomUUID().toString().replace("-", "").substring(0, 28));
            user.phoneNumber = phoneNumber;
        }
        return user;
    }

    synchronized static o findByPhone(String phoneNumber) {
        for (o user : users.values()) {
            if (phoneNumber.equals(user.phoneNumber)) return user;
        }
        return null;
    }

    synchronized static String mintIdToken(String uid) {
        String token = "id-" + UUID.randomUUID();
        idTokens.put(token, uid);
        return token;
    }

    static String phoneOf(b_2 credential) {
        return credential instanceof t ? u.phoneNumber((t) credential) : null;
    }

    private static o account(String uid) {
        return users.computeIfAbsent(uid, o::new);
    }

    public o a() {
        synchronized (FirebaseAuth.class) {
            return current;
        }
    }

    public o getCurrentUser() {
        return a();
    }

    public String b() {
        o user = a();
        return user == null ? null : user.a();
    }

    public void e() {
        synchronized (FirebaseAuth.class) {
            current = null;
        }
    }

    public j<c_2> a(b_2 credential) {
        synchronized (FirebaseAuth.class) {
            String phone = phoneOf(credential);
            if (phone == null) return new j<>(null, new i("The sms verification code used to create the phone auth credential is invalid."));
            current = userForPhone(phone);
            return new j<>(new c_2(current), null);
        }
    }

    public j<c_2> a(String customToken) {
        synchronized (FirebaseAuth.class) {
            String uid = customTokens.get(customToken);
            if (uid == null) return new j<>(null, new i("The custom token format is incorrect."));
            current = account(uid);
            return new j<>(new c_2(current), null);
        }
    }
}
