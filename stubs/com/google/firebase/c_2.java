/** Stand-in for Firebase's FirebaseException under its shrunk name. */
package com.google.firebase;

public class c_2 extends Exception {
    public c_2(String message) {
        super(message);
    }
}
