/** Stand-in for Firebase Auth's GetTokenResult under its shrunk name: a() is getToken(). */
package com.google.firebase.auth;

public class q {
    private final String token;

    q(String token) {
        this.token = token;
    }

    public String a() {
        return token;
    }
}
