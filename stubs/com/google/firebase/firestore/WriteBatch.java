/** Stand-in for Firestore's WriteBatch: sets are kept, then commit() writes them all or none. */
package com.google.firebase.firestore;

import com.google.android.gms.f.j;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WriteBatch {
    private final List<Map.Entry<String, FirebaseFirestore.Write>> writes = new ArrayList<>();

    WriteBatch() {
    }

    public WriteBatch set(c_2 document, Object data) {
        writes.add(document.setWrite(data));
        return this;
    }

    public j<Void> commit() {
        return FirebaseFirestore.commit(writes);
    }
}
