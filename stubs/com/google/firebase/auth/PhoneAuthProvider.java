/**
 * Stand-in for Firebase Auth's PhoneAuthProvider. Each verifyPhoneNumber request "sends" a fresh 6-digit SMS code to the number and calls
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

public class PhoneAuthProvider {
    private static final PhoneAuthProvider INSTANCE = new PhoneAuthProvider();
    private static final Map<String, String> inbox = new HashMap<>();
    private static final Map<String, String[]> verifications = new HashMap<>();
    private static final Random random = new Random();

    public static PhoneAuthProvider getInstance() {
        return INSTANCE;
    }

    public static PhoneAuthCredential getCredential(String verificationId, String code) {
        return new PhoneAuthCredential(verificationId, code);
    }

    public synchronized static String smsCode(String phoneNumber) {
        return inbox.get(phoneNumber);
    }

    synchronized static String phoneNumber(PhoneAuthCredential credential) {
        String[] sent = verifications.get(credential.verificationId);
        return sent != null && sent[1].equals(credential.code) ? sent[0] : null;
    }

    public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, Activity activity, OnVerificationStateChangedCallbacks callbacks) {
        verifyPhoneNumber(phoneNumber, timeout, unit, activity, callbacks, null);
    }

    /**
     * timeout, unit, activity and the resend token are ignored, and only onVerificationFailed or
     * onCodeSent is ever called; Firebase Auth can also call onVerificationCompleted on instant
     * verification or auto-retrieval, and onCodeAutoRetrievalTimeOut once the timeout passes.
     */
    public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, Activity activity, OnVerificationStateChangedCallbacks callbacks, ForceResendingToken token) {
        Handler main = new Handler(Looper.getMainLooper());
        if (phoneNumber == null || !phoneNumber.matches("\\+[1-9][0-9]{6,14}")) {
            main.post(() -> callbacks.onVerificationFailed(new FirebaseAuthInvalidCredentialsException("The format of the phone number provided is incorrect.")));
            return;
        }
        String verificationId = UUID.randomUUID().toString();
        synchronized (PhoneAuthProvider.class) {
            String code = String.format("%06d", random.nextInt(1000000));
            inbox.put(phoneNumber, code);
            verifications.put(verificationId, new String[]{phoneNumber, code});
        }
        main.post(() -> callbacks.onCodeSent(verificationId, new ForceResendingToken()));
    }

    public static class ForceResendingToken {
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(com.google.firebase.FirebaseException e);

        public void onCodeAutoRetrievalTimeOut(String verificationId) {
        }

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }
    }
}
