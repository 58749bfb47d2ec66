// Stand-in for Cloud Firestore's Query (see FirebaseFirestore): evaluated on the stored documents.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.Timestamp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.IntPredicate;
import java.util.function.Predicate;

/**
 * Immutable: each call returns a new query. Results are in document id order, or ordered by the
 * orderBy field, then cut by limit, whatever the order of the calls.
 */
public class Query {

    final FirebaseFirestore firestore;
    final String collectionPath;
    private final List<Predicate<Map<String, Object>>> filters;
    private final String orderField;
    private final long limit;

    Query(FirebaseFirestore firestore, String collectionPath) {
        this(firestore, collectionPath, Collections.emptyList(), null, Long.MAX_VALUE);
    }

    private Query(FirebaseFirestore firestore, String collectionPath,
                  List<Predicate<Map<String, Object>>> filters, String orderField, long limit) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.filters = filters;
        this.orderField = orderField;
        this.limit = limit;
    }

    public Query whereGreaterThanOrEqualTo(String field, Object value) {
        return whereInRange(field, value, order -> order >= 0);
    }

    public Query whereLessThan(String field, Object value) {
        return whereInRange(field, value, order -> order < 0);
    }

    /** Matches a document whose array field holds any of the values. */
    public Query whereArrayContainsAny(String field, List<? extends Object> values) {
        return where(field, fieldValue -> fieldValue instanceof List
                && !Collections.disjoint((List<?>) fieldValue, values));
    }

    /** Also leaves out the documents that lack the field, as Firestore does. */
    public Query orderBy(String field) {
        return new Query(firestore, collectionPath, filters, field, limit);
    }

    public Query limit(long limit) {
        return new Query(firestore, collectionPath, filters, orderField, limit);
    }

    /**
     * Delivers the query's current documents on the main thread as ADDED changes; remove() on the
     * registration stops a delivery not yet made.
     */
    public ListenerRegistration addSnapshotListener(MetadataChanges metadataChanges,
                                                    EventListener<QuerySnapshot> listener) {
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable delivery = () -> listener.onEvent(new QuerySnapshot(run()), null);
        handler.post(delivery);
        return () -> handler.removeCallbacks(delivery);
    }

    private Query whereInRange(String field, Object value, IntPredicate range) {
        return where(field, fieldValue -> {
            Integer order = compare(fieldValue, value);
            return order != null && range.test(order);
        });
    }

    private Query where(String field, Predicate<Object> test) {
        List<Predicate<Map<String, Object>>> filters = new ArrayList<>(this.filters);
        filters.add(document -> document.get(field) != null && test.test(document.get(field)));
        return new Query(firestore, collectionPath, filters, orderField, limit);
    }

    private List<QueryDocumentSnapshot> run() {
        List<QueryDocumentSnapshot> result = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> document
                : firestore.documents(collectionPath).entrySet()) {
            if (filters.stream().allMatch(filter -> filter.test(document.getValue()))
                    && (orderField == null || document.getValue().get(orderField) != null)) {
                result.add(new QueryDocumentSnapshot(document.getKey(), document.getValue()));
            }
        }
        if (orderField != null) {
            result.sort((a, b) -> {
                Integer order = compare(a.get(orderField, Object.class), b.get(orderField, Object.class));
                return order == null ? 0 : order;
            });
        }
        return result.subList(0, (int) Math.min(limit, result.size()));
    }

    /**
     * Orders values of one type, a Date as the Timestamp it stands for; null for values of
     * different types, which no range matches.
     */
    @SuppressWarnings("unchecked")
    private static Integer compare(Object a, Object b) {
        a = a instanceof Date ? new Timestamp((Date) a) : a;
        b = b instanceof Date ? new Timestamp((Date) b) : b;
        if (a.getClass() != b.getClass() || !(a instanceof Comparable)) {
            return null;
        }
        return ((Comparable<Object>) a).compareTo(b);
    }
}
