/** Stand-in for Firebase Auth's FirebaseAuthInvalidCredentialsException under its shrunk name. */
package com.google.firebase.auth;

public class i extends com.google.firebase.c_2 {
    public i(String message) {
        super(message);
    }
}
