/**
 * Stand-in for Firestore's FirebaseFirestore: the documents of the whole process, in memory, by
 * path ("trips/abc"). Writes are done under one lock, all or none, before the caller gets its
 * task; then every snapshot listener is told. getInstance(), collection(path), document(path),
 * batch(), runTransaction(function).
 *
 * The backend stand-in uses the same instance: e.g. getInstance().document("users/" + uid).set(map),
 * getInstance().collection("taxi_areas").get().getResult().getDocuments(); tasks here are finished when returned.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();
    static final TreeMap<String, Map<String, Object>> docs = new TreeMap<>();
    static final List<ListenerRegistration> listeners = new CopyOnWriteArrayList<>();

    /** One write: the new data of a document from its old data (null: none, or deleted). */
    interface Write {
        Map<String, Object> apply(Map<String, Object> old) throws FirebaseFirestoreException;
    }

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    /**
     * Paths are not checked here; Firestore throws IllegalArgumentException for a collection path
     * with an even number of segments or a document path with an odd number.
     */
    public CollectionReference collection(String path) {
        return new CollectionReference(trim(path));
    }

    public DocumentReference document(String path) {
        return new DocumentReference(trim(path));
    }

    public WriteBatch batch() {
        return new WriteBatch();
    }

    /**
     * The function runs once, on the calling thread, with the lock held; Firestore runs it on a
     * background thread and may retry it on contention.
     */
    public <T> Task<T> runTransaction(Transaction.Function<T> function) {
        synchronized (docs) {
            Transaction transaction = new Transaction();
            try {
                T result = function.apply(transaction);
                Task<Void> done = commit(transaction.writes);
                return new Task<>(result, done.getException());
            } catch (Exception e) {
                return new Task<>(null, e);
            }
        }
    }

    static String trim(String path) {
        return path.replaceAll("^/+|/+$", "");
    }

    static Map.Entry<String, Write> write(String path, Write write) {
        return new AbstractMap.SimpleEntry<>(path, write);
    }

    static Task<Void> commit(List<Map.Entry<String, Write>> writes) {
        synchronized (docs) {
            Map<String, Map<String, Object>> changed = new HashMap<>();
            try {
                for (Map.Entry<String, Write> w : writes) {
                    String path = w.getKey();
                    changed.put(path, w.getValue().apply(changed.containsKey(path) ? changed.get(path) : docs.get(path)));
                }
            } catch (FirebaseFirestoreException e) {
                return new Task<>(null, e);
            }
            for (Map.Entry<String, Map<String, Object>> change : changed.entrySet()) {
                if (change.getValue() == null) docs.remove(change.getKey());
                else docs.put(change.getKey(), change.getValue());
            }
        }
        for (ListenerRegistration listener : listeners) listener.fire();
        return new Task<>(null, null);
    }

    @SuppressWarnings("unchecked")
    static ListenerRegistration listen(Supplier<Object> read, EventListener<?> listener) {
        ListenerRegistration registration = new ListenerRegistration(read, (EventListener<Object>) listener);
        listeners.add(registration);
        registration.fire();
        return registration;
    }

    static List<Map.Entry<String, Map<String, Object>>> documentsIn(String path) {
        List<Map.Entry<String, Map<String, Object>>> found = new ArrayList<>();
        synchronized (docs) {
            for (Map.Entry<String, Map<String, Object>> doc : docs.subMap(path + "/", path + "0").entrySet()) {
                if (doc.getKey().indexOf('/', path.length() + 1) < 0) found.add(new AbstractMap.SimpleEntry<>(doc));
            }
        }
        return found;
    }
}
