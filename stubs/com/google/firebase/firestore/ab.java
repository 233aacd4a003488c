/** Stand-in for Firestore's QueryDocumentSnapshot under its shrunk name: a DocumentSnapshot found by a query. */
package com.google.firebase.firestore;

import java.util.Map;

public class ab extends g_2 {
    ab(String path, Map<String, Object> data) {
        super(path, data);
    }
}
