/** Stand-in for Firestore's DocumentSnapshot under its shrunk name: a(Class) toObject, a() getId, c() exists; getData() and get(field) under their real names. */
package com.google.firebase.firestore;

import java.util.Map;
import java.util.Objects;

public class g_2 {
    private final String path;
    private final Map<String, Object> data;

    g_2(String path, Map<String, Object> data) {
        this.path = path;
        this.data = data;
    }

    @SuppressWarnings("unchecked")
    public <X> X a(Class<X> type) {
        return data == null ? null : (X) CustomClassMapper.convert(data, type);
    }

    public String a() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public boolean c() {
        return data != null;
    }

    @SuppressWarnings("unchecked")
    public Map<String, Object> getData() {
        return data == null ? null : (Map<String, Object>) CustomClassMapper.convert(data, Map.class);
    }

    public Object get(String field) {
        return CustomClassMapper.convert(field(data, field), Object.class);
    }

    static Object field(Map<String, Object> data, String field) {
        Object value = data;
        for (String key : field.split("\\.")) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        }
        return value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof g_2 && path.equals(((g_2) o).path) && Objects.equals(data, ((g_2) o).data);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
