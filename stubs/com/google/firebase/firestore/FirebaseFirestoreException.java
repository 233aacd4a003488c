/** Stand-in for Firestore's FirebaseFirestoreException (a FirebaseException). */
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends com.google.firebase.FirebaseException {
    public FirebaseFirestoreException(String message) {
        super(message);
    }
}
