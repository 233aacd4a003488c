/** Stand-in for Firestore's QuerySnapshot under its shrunk name: b() getDocuments, c() size, a(Class) toObjects; iterates its documents. */
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ac implements Iterable<ab> {
    private final List<g_2> documents;

    ac(List<g_2> documents) {
        this.documents = documents;
    }

    public List<g_2> b() {
        return new ArrayList<>(documents);
    }

    public int c() {
        return documents.size();
    }

    public <X> List<X> a(Class<X> type) {
        List<X> objects = new ArrayList<>();
        for (g_2 document : documents) objects.add(document.a(type));
        return objects;
    }

    @Override
    public Iterator<ab> iterator() {
        List<ab> found = new ArrayList<>();
        for (g_2 document : documents) found.add((ab) document);
        return found.iterator();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ac && documents.equals(((ac) o).documents);
    }

    @Override
    public int hashCode() {
        return documents.hashCode();
    }
}
