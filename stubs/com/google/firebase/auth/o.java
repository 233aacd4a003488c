/**
 * Stand-in for Firebase Auth's FirebaseUser under its shrunk name: g() getPhoneNumber,
 * b(credential) linkWithCredential, a(provider) unlink, a(forceRefresh) getIdToken. One object per
 * account, kept by FirebaseAuth.
 */
package com.google.firebase.auth;

import com.google.android.gms.f.j;

public class o extends FirebaseUser {
    String phoneNumber;

    o(String uid) {
        super(uid);
    }

    public String g() {
        return phoneNumber;
    }

    public j<c_2> b(b_2 credential) {
        synchronized (FirebaseAuth.class) {
            String phone = FirebaseAuth.phoneOf(credential);
            if (phone == null) return new j<>(null, new i("The sms verification code is invalid."));
            o owner = FirebaseAuth.findByPhone(phone);
            if (owner != null && owner != this) {
                return new j<>(null, new com.google.firebase.c_2("This credential is already associated with a different user account."));
            }
            phoneNumber = phone;
            return new j<>(new c_2(this), null);
        }
    }

    public j<c_2> a(String providerId) {
        synchronized (FirebaseAuth.class) {
            if (!"phone".equals(providerId) || phoneNumber == null) {
                return new j<>(null, new com.google.firebase.c_2("User was not linked to an account with the given provider."));
            }
            phoneNumber = null;
            return new j<>(new c_2(this), null);
        }
    }

    public j<q> a(boolean forceRefresh) {
        return new j<>(new q(FirebaseAuth.mintIdToken(a())), null);
    }
}
