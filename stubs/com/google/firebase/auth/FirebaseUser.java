/** Stand-in for Firebase Auth's FirebaseUser: an account by its uid, getUid() (shrunk a()); its instances are auth.o. */
package com.google.firebase.auth;

public abstract class FirebaseUser {
    private final String uid;

    FirebaseUser(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public String a() {
        return uid;
    }
}
