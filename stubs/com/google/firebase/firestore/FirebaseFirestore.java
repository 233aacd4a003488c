/**
 * Stand-in for Firestore's FirebaseFirestore: the documents of the whole process, in memory, by
 * path ("trips/abc"). Writes are done under one lock, all or none, before the caller gets its
 * task; then every snapshot listener is told. getInstance(), batch(), runTransaction(function);
 * a(path) collection and b(path) document come from l.
 *
 * The backend stand-in uses the same instance: e.g. getInstance().b("users/" + uid).set(map),
 * getInstance().a("taxi_areas").get().getResult().b(); tasks here are finished when returned.
 */
package com.google.firebase.firestore;

import com.google.android.gms.f.j;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;

public class FirebaseFirestore extends l {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();
    static final TreeMap<String, Map<String, Object>> docs = new TreeMap<>();
    static final List<v> listeners = new CopyOnWriteArrayList<>();

    /** One write: the new data of a document from its old data (null: none, or deleted). */
    interface Write {
        Map<String, Object> apply(Map<String, Object> old) throws FirebaseFirestoreException;
    }

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public WriteBatch batch() {
        return new WriteBatch();
    }

    public <T> j<T> runTransaction(Transaction.Function<T> function) {
        synchronized (docs) {
            Transaction transaction = new Transaction();
            try {
                T result = function.apply(transaction);
                j<Void> done = commit(transaction.writes);
                return new j<>(result, done.getException());
            } catch (Exception e) {
                return new j<>(null, e);
            }
        }
    }

    static String trim(String path) {
        return path.replaceAll("^/+|/+$", "");
    }

    static Map.Entry<String, Write> write(String path, Write write) {
        return new AbstractMap.SimpleEntry<>(path, write);
    }

    static j<Void> commit(List<Map.Entry<String, Write>> writes) {
        synchronized (docs) {
            Map<String, Map<String, Object>> changed = new HashMap<>();
            try {
                for (Map.Entry<String, Write> w : writes) {
                    String path = w.getKey();
                    changed.put(path, w.getValue().apply(changed.containsKey(path) ? changed.get(path) : docs.get(path)));
                }
            } catch (FirebaseFirestoreException e) {
                return new j<>(null, e);
            }
            for (Map.Entry<String, Map<String, Object>> change : changed.entrySet()) {
                if (change.getValue() == null) docs.remove(change.getKey());
                else docs.put(change.getKey(), change.getValue());
            }
        }
        for (v listener : listeners) listener.fire();
        return new j<>(null, null);
    }

    @SuppressWarnings("unchecked")
    static v listen(Supplier<Object> read, EventListener<?> listener) {
        v registration = new v(read, (EventListener<Object>) listener);
        listeners.add(registration);
        registration.fire();
        return registration;
    }

    static List<Map.Entry<String, Map<String, Object>>> collection(String path) {
        List<Map.Entry<String, Map<String, Object>>> found = new ArrayList<>();
        synchronized (docs) {
            for (Map.Entry<String, Map<String, Object>> doc : docs.subMap(path + "/", path + "0").entrySet()) {
                if (doc.getKey().indexOf('/', path.length() + 1) < 0) found.add(new AbstractMap.SimpleEntry<>(doc));
            }
        }
        return found;
    }
}
