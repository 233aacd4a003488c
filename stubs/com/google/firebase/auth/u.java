/**
 * Stand-in for Firebase Auth's PhoneAuthProvider under its shrunk name: a() getInstance,
 * a(phone, timeout, unit, activity, callbacks[, token]) verifyPhoneNumber, static a(id, code)
 * getCredential. Each request "sends" a fresh 6-digit SMS code to the number and calls
 * onCodeSent on the main thread; smsCode(phone) reads the last code the number got, as the
 * phone's inbox would show it (for the start example and the tests).
 */
package com.google.firebase.auth;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class u {
    private static final u INSTANCE = new u();
    private static final Map<String, String> inbox = new HashMap<>();
    private static final Map<String, String[]> verifications = new HashMap<>();
    private static final Random random = new Random();

    public static u a() {
        return INSTANCE;
    }

    public static t a(String verificationId, String code) {
        return new t(verificationId, code);
    }

    public synchronized static String smsCode(String phoneNumber) {
        return inbox.get(phoneNumber);
    }

    synchronized static String phoneNumber(t credential) {
        String[] sent = verifications.get(credential.verificationId);
        return sent != null && sent[1].equals(credential.code) ? sent[0] : null;
    }

    public void a(String phoneNumber, long timeout, TimeUnit unit, Activity activity, b_2 callbacks) {
        a(phoneNumber, timeout, unit, activity, callbacks, null);
    }

    public void a(String phoneNumber, long timeout, TimeUnit unit, Activity activity, b_2 callbacks, a_2 token) {
        Handler main = new Handler(Looper.getMainLooper());
        if (phoneNumber == null || !phoneNumber.matches("\\+[1-9][0-9]{6,14}")) {
            main.post(() -> callbacks.a(new i("The format of the phone number provided is incorrect.")));
            return;
        }
        String verificationId = UUID.randomUUID().toString();
        synchronized (u.class) {
            String code = String.format("%06d", random.nextInt(1000000));
            inbox.put(phoneNumber, code);
            verifications.put(verificationId, new String[]{phoneNumber, code});
        }
        main.post(() -> callbacks.a(verificationId, new a_2()));
    }

    /** ForceResendingToken. */
    public static class a_2 {
    }

    /** OnVerificationStateChangedCallbacks: a(t) completed, a(FirebaseException) failed, a(id) auto-retrieval timeout, a(id, token) code sent. */
    public abstract static class b_2 {
        public abstract void a(t credential);

        public abstract void a(com.google.firebase.c_2 e);

        public void a(String verificationId) {
        }

        public void a(String verificationId, a_2 token) {
        }
    }
}
