/** Stand-in for Firebase Storage's StorageException (a FirebaseException). */
package com.google.firebase.storage;

public class StorageException extends com.google.firebase.FirebaseException {
    public StorageException(String message) {
        super(message);
    }
}
