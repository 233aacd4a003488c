/** Stand-in for Firestore's CollectionReference (a Query over the collection): a(id) document; document() and add(data) give a generated id. */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.security.SecureRandom;
import java.util.Collections;

public class CollectionReference extends Query {
    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom random = new SecureRandom();

    CollectionReference(String path) {
        super(path);
    }

    public DocumentReference document(String id) {
        return new DocumentReference(path + "/" + FirebaseFirestore.trim(id));
    }

    public DocumentReference document() {
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 20; i++) id.append(CHARS.charAt(random.nextInt(CHARS.length())));
        return document(id.toString());
    }

    public Task<DocumentReference> add(Object data) {
        DocumentReference document = document();
        // The write is committed before the task is made, so the task is already finished when add
        // returns; Firestore's add finishes later.
        Task<Void> done = FirebaseFirestore.commit(Collections.singletonList(document.setWrite(data)));
        return new Task<>(document, done.getException());
    }
}
