/** Stand-in for Firestore's ListenerRegistration; its instances are firestore.v. */
package com.google.firebase.firestore;

public interface ListenerRegistration {
    void remove();
}
