/** Stand-in for Firebase Storage's StorageReference under its shrunk name: a(name) is child(name). */
package com.google.firebase.e;

import com.google.firebase.storage.StorageReference;

public class j extends StorageReference {
    public j(String path) {
        super(path);
    }

    public j a(String name) {
        return child(name);
    }
}
