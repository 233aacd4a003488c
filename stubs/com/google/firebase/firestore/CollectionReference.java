/** Stand-in for Firestore's CollectionReference (a Query over the collection): a(id) document; document() and add(data) give a generated id. */
package com.google.firebase.firestore;

import com.google.android.gms.f.j;

import java.security.SecureRandom;
import java.util.Collections;

public class CollectionReference extends Query {
    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom random = new SecureRandom();

    CollectionReference(String path) {
        super(path);
    }

    public c_2 a(String id) {
        return new c_2(path + "/" + FirebaseFirestore.trim(id));
    }

    public c_2 document() {
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 20; i++) id.append(CHARS.charAt(random.nextInt(CHARS.length())));
        return a(id.toString());
    }

    public j<c_2> add(Object data) {
        c_2 document = document();
        j<Void> done = FirebaseFirestore.commit(Collections.singletonList(document.setWrite(data)));
        return new j<>(document, done.getException());
    }
}
