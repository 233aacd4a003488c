/** Stand-in for Firestore's FirebaseFirestoreException (a FirebaseException). */
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends com.google.firebase.c_2 {
    public FirebaseFirestoreException(String message) {
        super(message);
    }
}
