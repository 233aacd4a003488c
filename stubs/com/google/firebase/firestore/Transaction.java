/** Stand-in for Firestore's Transaction: get reads the current data, update is written when the function returns. */
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Transaction {
    final List<Map.Entry<String, FirebaseFirestore.Write>> writes = new ArrayList<>();

    public interface Function<T> {
        T apply(Transaction transaction) throws FirebaseFirestoreException;
    }

    Transaction() {
    }

    public DocumentSnapshot get(DocumentReference document) throws FirebaseFirestoreException {
        return document.snapshot();
    }

    public Transaction update(DocumentReference document, Map<String, Object> fields) {
        writes.add(document.updateWrite(fields));
        return this;
    }
}
