/** Stand-in for Firestore's QueryDocumentSnapshot: a DocumentSnapshot found by a query. */
package com.google.firebase.firestore;

import java.util.Map;

public class QueryDocumentSnapshot extends DocumentSnapshot {
    QueryDocumentSnapshot(String path, Map<String, Object> data) {
        super(path, data);
    }
}
