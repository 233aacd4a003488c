/** Stand-in for Firestore's QuerySnapshot: getDocuments(), size(), toObjects(Class); iterates its documents. */
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Firestore's QuerySnapshot also has isEmpty(), getDocumentChanges() and getMetadata(); this stub
 * keeps only the document list.
 */
public class QuerySnapshot implements Iterable<QueryDocumentSnapshot> {
    private final List<DocumentSnapshot> documents;

    QuerySnapshot(List<DocumentSnapshot> documents) {
        this.documents = documents;
    }

    public List<DocumentSnapshot> getDocuments() {
        return new ArrayList<>(documents);
    }

    public int size() {
        return documents.size();
    }

    public <X> List<X> toObjects(Class<X> type) {
        List<X> objects = new ArrayList<>();
        for (DocumentSnapshot document : documents) objects.add(document.toObject(type));
        return objects;
    }

    @Override
    public Iterator<QueryDocumentSnapshot> iterator() {
        List<QueryDocumentSnapshot> found = new ArrayList<>();
        for (DocumentSnapshot document : documents) found.add((QueryDocumentSnapshot) document);
        return found.iterator();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof QuerySnapshot && documents.equals(((QuerySnapshot) o).documents);
    }

    @Override
    public int hashCode() {
        return documents.hashCode();
    }
}
