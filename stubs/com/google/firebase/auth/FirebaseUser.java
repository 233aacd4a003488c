/**
 * Stand-in for Firebase Auth's FirebaseUser: an account by its uid, with getPhoneNumber(),
 * linkWithCredential(credential), unlink(provider) and getIdToken(forceRefresh). One object per
 * account, kept by FirebaseAuth.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseException;

public class FirebaseUser {
    private final String uid;
    String phoneNumber;

    FirebaseUser(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public Task<AuthResult> linkWithCredential(AuthCredential credential) {
        synchronized (FirebaseAuth.class) {
            String phone = FirebaseAuth.phoneOf(credential);
            if (phone == null) return new Task<>(null, new FirebaseAuthInvalidCredentialsException("The sms verification code is invalid."));
            FirebaseUser owner = FirebaseAuth.findByPhone(phone);
            if (owner != null && owner != this) {
                // A phone number already on another account fails here with a plain
                // FirebaseException, where Firebase Auth gives FirebaseAuthUserCollisionException.
                return new Task<>(null, new FirebaseException("This credential is already associated with a different user account."));
            }
            phoneNumber = phone;
            return new Task<>(new AuthResult(this), null);
        }
    }

    public Task<AuthResult> unlink(String providerId) {
        synchronized (FirebaseAuth.class) {
            if (!"phone".equals(providerId) || phoneNumber == null) {
                return new Task<>(null, new FirebaseException("User was not linked to an account with the given provider."));
            }
            phoneNumber = null;
            return new Task<>(new AuthResult(this), null);
        }
    }

    /**
     * forceRefresh is ignored, and a new token is minted on every call.
     */
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        return new Task<>(new GetTokenResult(FirebaseAuth.mintIdToken(getUid())), null);
    }
}
