/**
 * Stand-in for Firestore's DocumentReference: getId(), get(), collection(path), set, update (dotted
 * field paths, FieldValue.delete() removes a field), delete and addSnapshotListener.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class DocumentReference {
    final String path;

    DocumentReference(String path) {
        this.path = path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(path + "/" + FirebaseFirestore.trim(collectionPath));
    }

    public Task<DocumentSnapshot> get() {
        return new Task<>(snapshot(), null);
    }

    public Task<Void> set(Object data) {
        return FirebaseFirestore.commit(Collections.singletonList(setWrite(data)));
    }

    public Task<Void> update(Map<String, Object> fields) {
        return FirebaseFirestore.commit(Collections.singletonList(updateWrite(fields)));
    }

    public Task<Void> delete() {
        return FirebaseFirestore.commit(Collections.singletonList(FirebaseFirestore.write(path, old -> null)));
    }

    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        return FirebaseFirestore.listen(this::snapshot, listener);
    }

    DocumentSnapshot snapshot() {
        synchronized (FirebaseFirestore.docs) {
            return new DocumentSnapshot(path, FirebaseFirestore.docs.get(path));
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
                // Any FieldValue is taken as a delete, since delete() is the only one this stub
                // has; in Firestore, increment, arrayUnion or serverTimestamp values would change
                // the field instead.
                if (change.getValue() instanceof FieldValue) map.remove(keys[keys.length - 1]);
                else map.put(keys[keys.length - 1], change.getValue());
            }
            return data;
        });
    }
}
