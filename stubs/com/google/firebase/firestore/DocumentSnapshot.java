/** Stand-in for Firestore's DocumentSnapshot: toObject(Class), getId(), exists(), getData() and get(field). */
package com.google.firebase.firestore;

import java.util.Map;
import java.util.Objects;

public class DocumentSnapshot {
    private final String path;
    private final Map<String, Object> data;

    DocumentSnapshot(String path, Map<String, Object> data) {
        this.path = path;
        this.data = data;
    }

    @SuppressWarnings("unchecked")
    public <X> X toObject(Class<X> type) {
        return data == null ? null : (X) CustomClassMapper.convert(data, type);
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public boolean exists() {
        return data != null;
    }

    @SuppressWarnings("unchecked")
    public Map<String, Object> getData() {
        return data == null ? null : (Map<String, Object>) CustomClassMapper.convert(data, Map.class);
    }

    public Object get(String field) {
        return CustomClassMapper.convert(field(data, field), Object.class);
    }

    /**
     * A dotted path with an empty part, such as "" or "a..b", gives null here; Firestore's get
     * throws IllegalArgumentException for it.
     */
    static Object field(Map<String, Object> data, String field) {
        Object value = data;
        for (String key : field.split("\\.")) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        }
        return value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DocumentSnapshot && path.equals(((DocumentSnapshot) o).path) && Objects.equals(data, ((DocumentSnapshot) o).data);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
