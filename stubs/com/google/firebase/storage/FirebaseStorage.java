/** Stand-in for Firebase Storage's FirebaseStorage: getInstance(), getReference() (the root). */
package com.google.firebase.storage;

import com.google.firebase.e.e_2;

public class FirebaseStorage extends e_2 {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public StorageReference getReference() {
        return d();
    }
}
