/**
 * Stand-in for Firebase Auth's FirebaseAuth: accounts by uid for the whole process, the signed-in
 * one, custom and id tokens.
 *
 * For the backend stand-in (same process):
 * createCustomToken(uid) mints a token that signInWithCustomToken(token) signs in with (the account is made if new);
 * verifyIdToken(idToken) gives the uid of a token from FirebaseUser's getIdToken(boolean), or null;
 * getUser(uid) finds an account (null if none); userForPhone(phone) finds or makes the account of a
 * phone number. An account's uid is getUid(), its phone number getPhoneNumber().
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private static final Map<String, FirebaseUser> users = new HashMap<>();
    private static final Map<String, String> customTokens = new HashMap<>();
    private static final Map<String, String> idTokens = new HashMap<>();
    private static FirebaseUser current;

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

    public synchronized static FirebaseUser getUser(String uid) {
        return users.get(uid);
    }

    public synchronized static FirebaseUser userForPhone(String phoneNumber) {
        FirebaseUser user = findByPhone(phoneNumber);
        if (user == null) {
            user = account(UUID.randomUUID().toString().replace("-", "").substring(0, 28));
            user.phoneNumber = phoneNumber;
        }
        return user;
    }

    synchronized static FirebaseUser findByPhone(String phoneNumber) {
        for (FirebaseUser user : users.values()) {
            if (phoneNumber.equals(user.phoneNumber)) return user;
        }
        return null;
    }

    synchronized static String mintIdToken(String uid) {
        String token = "id-" + UUID.randomUUID();
        idTokens.put(token, uid);
        return token;
    }

    static String phoneOf(AuthCredential credential) {
        return credential instanceof PhoneAuthCredential ? PhoneAuthProvider.phoneNumber((PhoneAuthCredential) credential) : null;
    }

    private static FirebaseUser account(String uid) {
        return users.computeIfAbsent(uid, FirebaseUser::new);
    }

    public FirebaseUser getCurrentUser() {
        synchronized (FirebaseAuth.class) {
            return current;
        }
    }

    public String getUid() {
        FirebaseUser user = getCurrentUser();
        return user == null ? null : user.getUid();
    }

    public void signOut() {
        synchronized (FirebaseAuth.class) {
            current = null;
        }
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        synchronized (FirebaseAuth.class) {
            String phone = phoneOf(credential);
            if (phone == null) return new Task<>(null, new FirebaseAuthInvalidCredentialsException("The sms verification code used to create the phone auth credential is invalid."));
            current = userForPhone(phone);
            return new Task<>(new AuthResult(current), null);
        }
    }

    public Task<AuthResult> signInWithCustomToken(String customToken) {
        synchronized (FirebaseAuth.class) {
            String uid = customTokens.get(customToken);
            if (uid == null) return new Task<>(null, new FirebaseAuthInvalidCredentialsException("The custom token format is incorrect."));
            current = account(uid);
            return new Task<>(new AuthResult(current), null);
        }
    }
}
