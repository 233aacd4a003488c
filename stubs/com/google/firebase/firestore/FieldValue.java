/** Stand-in for Firestore's FieldValue: delete(), which update() reads as "remove this field". */
package com.google.firebase.firestore;

public class FieldValue {
    private static final FieldValue DELETE = new FieldValue();

    private FieldValue() {
    }

    public static FieldValue delete() {
        return DELETE;
    }
}
