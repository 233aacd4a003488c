/** Stand-in for Firebase Auth's AuthResult under its shrunk name: a() is getUser(). */
package com.google.firebase.auth;

public class c_2 implements AuthResult {
    private final o user;

    c_2(o user) {
        this.user = user;
    }

    public o a() {
        return user;
    }
}
