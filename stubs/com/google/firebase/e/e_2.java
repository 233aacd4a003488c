/** Stand-in for Firebase Storage's FirebaseStorage under its shrunk name: a() getInstance, d() getReference. */
package com.google.firebase.e;

import com.google.firebase.storage.FirebaseStorage;

public class e_2 {
    public static FirebaseStorage a() {
        return FirebaseStorage.getInstance();
    }

    public j d() {
        return new j("");
    }
}
