/** Stand-in for Firebase Auth's FirebaseAuthInvalidCredentialsException. */
package com.google.firebase.auth;

/**
 * Extends FirebaseException directly, unlike Firebase Auth, where it extends FirebaseAuthException
 * and carries an error code.
 */
public class FirebaseAuthInvalidCredentialsException extends com.google.firebase.FirebaseException {
    public FirebaseAuthInvalidCredentialsException(String message) {
        super(message);
    }
}
