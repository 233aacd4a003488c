/** Stand-in for Firebase's FirebaseTooManyRequestsException under its shrunk name. */
package com.google.firebase;

public class g extends c_2 {
    public g(String message) {
        super(message);
    }
}
