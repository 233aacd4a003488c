/**
 * Stand-in for Firestore's DocumentReference under its shrunk name: c() getId, d() get,
 * a(path) collection; set, update (dotted field paths, FieldValue k.b() removes a field), delete
 * and addSnapshotListener under their real names.
 */
package com.google.firebase.firestore;

import com.google.android.gms.f.j;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class c_2 {
    final String path;

    c_2(String path) {
        this.path = path;
    }

    public String c() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public CollectionReference a(String collectionPath) {
        return new CollectionReference(path + "/" + FirebaseFirestore.trim(collectionPath));
    }

    public j<g_2> d() {
        return new j<>(snapshot(), null);
    }

    public j<Void> set(Object data) {
        return FirebaseFirestore.commit(Collections.singletonList(setWrite(data)));
    }

    public j<Void> update(Map<String, Object> fields) {
        return FirebaseFirestore.commit(Collections.singletonList(updateWrite(fields)));
    }

    public j<Void> delete() {
        return FirebaseFirestore.commit(Collections.singletonList(FirebaseFirestore.write(path, old -> null)));
    }

    public v addSnapshotListener(EventListener<g_2> listener) {
        return FirebaseFirestore.listen(this::snapshot, listener);
    }

    g_2 snapshot() {
        synchronized (FirebaseFirestore.docs) {
            return new g_2(path, FirebaseFirestore.docs.get(path));
        }
    }

    Map.Entry<String, FirebaseFirestore.Write> setWrite(Object data) {
        Map<String, Object> map = CustomClassMapper.toMap(data);
        return FirebaseFirestore.write(path, old -> map);
    }

    @SuppressWarnings("unchecked")
    Map.Entry<String, FirebaseFirestore.Write> updateWrite(Map<String, Object> fields) {
        Map<String, Object> changes = CustomClassMapper.toMap(fields);
        return FirebaseFirestore.write(path, old -> {
            if (old == null) throw new FirebaseFirestoreException("NOT_FOUND: No document to update: " + path);
            Map<String, Object> data = CustomClassMapper.toMap(old);
            for (Map.Entry<String, Object> change : changes.entrySet()) {
                String[] keys = change.getKey().split("\\.");
                Map<String, Object> map = data;
                for (int i = 0; i < keys.length - 1; i++) {
                    if (!(map.get(keys[i]) instanceof Map)) map.put(keys[i], new LinkedHashMap<String, Object>());
                    map = (Map<String, Object>) map.get(keys[i]);
                }
                if (change.getValue() instanceof k) map.remove(keys[keys.length - 1]);
                else map.put(keys[keys.length - 1], change.getValue());
            }
            return data;
        });
    }
}
