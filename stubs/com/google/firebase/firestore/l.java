/** Stand-in for Firestore's FirebaseFirestore under its shrunk name: a() getInstance, a(path) collection, b(path) document. */
package com.google.firebase.firestore;

public class l {
    public static FirebaseFirestore a() {
        return FirebaseFirestore.getInstance();
    }

    public CollectionReference a(String path) {
        return new CollectionReference(FirebaseFirestore.trim(path));
    }

    public c_2 b(String path) {
        return new c_2(FirebaseFirestore.trim(path));
    }
}
