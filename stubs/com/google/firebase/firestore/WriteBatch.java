/** Stand-in for Firestore's WriteBatch: sets are kept, then commit() writes them all or none. */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WriteBatch {
    private final List<Map.Entry<String, FirebaseFirestore.Write>> writes = new ArrayList<>();

    WriteBatch() {
    }

    public WriteBatch set(DocumentReference document, Object data) {
        writes.add(document.setWrite(data));
        return this;
    }

    public Task<Void> commit() {
        return FirebaseFirestore.commit(writes);
    }
}
