/**
 * Stand-in for Firestore's Query over one collection: where* filters (dotted field paths; numbers,
 * strings, Timestamps, booleans), orderBy, limit, get(); a(listener) is addSnapshotListener.
 * A where* or orderBy field must hold a value of the compared type for a document to be found.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.firebase.Timestamp;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class Query {
    final String path;
    private final List<Object[]> filters;
    private final List<String> orders;
    private final long limit;

    Query(String path) {
        this(path, new ArrayList<>(), new ArrayList<>(), -1);
    }

    private Query(String path, List<Object[]> filters, List<String> orders, long limit) {
        this.path = path;
        this.filters = filters;
        this.orders = orders;
        this.limit = limit;
    }

    public Query whereEqualTo(String field, Object value) {
        return where(field, "==", value);
    }

    public Query whereArrayContains(String field, Object value) {
        return where(field, "array-contains", value);
    }

    public Query whereLessThan(String field, Object value) {
        return where(field, "<", value);
    }

    public Query whereGreaterThanOrEqualTo(String field, Object value) {
        return where(field, ">=", value);
    }

    public Query orderBy(String field) {
        List<String> more = new ArrayList<>(orders);
        more.add(field);
        return new Query(path, filters, more, limit);
    }

    public Query limit(long limit) {
        return new Query(path, filters, orders, limit);
    }

    public Task<QuerySnapshot> get() {
        return new Task<>(snapshot(), null);
    }

    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        return FirebaseFirestore.listen(this::snapshot, listener);
    }

    private Query where(String field, String op, Object value) {
        List<Object[]> more = new ArrayList<>(filters);
        more.add(new Object[]{field, op, CustomClassMapper.toStored(value)});
        return new Query(path, more, orders, limit);
    }

    QuerySnapshot snapshot() {
        List<Map.Entry<String, Map<String, Object>>> found = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> doc : FirebaseFirestore.documentsIn(path)) {
            if (matches(doc.getValue())) found.add(doc);
        }
        // With no orderBy, the documents keep their path order even under an inequality filter,
        // where Firestore would order first by the filtered field.
        Comparator<Map.Entry<String, Map<String, Object>>> order = (x, y) -> 0;
        for (String o : orders) {
            order = order.thenComparing((x, y) -> compare(DocumentSnapshot.field(x.getValue(), o), DocumentSnapshot.field(y.getValue(), o)));
        }
        found.sort(order);
        List<DocumentSnapshot> result = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> doc : found) {
            if (limit >= 0 && result.size() >= limit) break;
            result.add(new QueryDocumentSnapshot(doc.getKey(), doc.getValue()));
        }
        return new QuerySnapshot(result);
    }

    private boolean matches(Map<String, Object> data) {
        for (String o : orders) {
            if (DocumentSnapshot.field(data, o) == null) return false;
        }
        for (Object[] f : filters) {
            Object value = DocumentSnapshot.field(data, (String) f[0]);
            if (f[1].equals("array-contains")) {
                if (!(value instanceof List) || ((List<?>) value).stream().noneMatch(x -> compare(x, f[2]) == 0)) return false;
                continue;
            }
            // A filter never matches a null field here, while Firestore's whereEqualTo(field,
            // null) finds the documents whose field is null.
            if (value == null || rank(value) != rank(f[2])) return false;
            int c = compare(value, f[2]);
            boolean ok = f[1].equals("==") ? c == 0 : f[1].equals("<") ? c < 0 : c >= 0;
            if (!ok) return false;
        }
        return true;
    }

    private static int rank(Object o) {
        // GeoPoints and maps share one rank here and compare by toString; Firestore ranks geo
        // points before arrays and maps after them.
        return o == null ? 0 : o instanceof Boolean ? 1 : o instanceof Number ? 2 : o instanceof Timestamp ? 3
                : o instanceof String ? 4 : o instanceof List ? 5 : 6;
    }

    private static int compare(Object x, Object y) {
        int r = Integer.compare(rank(x), rank(y));
        if (r != 0 || x == null) return r;
        if (x instanceof Boolean) return Boolean.compare((Boolean) x, (Boolean) y);
        if (x instanceof Number) return Double.compare(((Number) x).doubleValue(), ((Number) y).doubleValue());
        if (x instanceof Timestamp) return ((Timestamp) x).compareTo((Timestamp) y);
        if (x instanceof String) return ((String) x).compareTo((String) y);
        return x.equals(y) ? 0 : x.toString().compareTo(y.toString());
    }
}
