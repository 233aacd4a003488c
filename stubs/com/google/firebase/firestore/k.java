/** Stand-in for Firestore's FieldValue under its shrunk name: b() is delete(), which update() reads as "remove this field". */
package com.google.firebase.firestore;

public class k {
    private static final k DELETE = new k();

    private k() {
    }

    public static k b() {
        return DELETE;
    }
}
