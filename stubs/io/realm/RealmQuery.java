// Replacement for Realm Java's io.realm.RealmQuery (see README: stubs/): conditions are joined
// left to right, with AND unless or() stands between them; rows come in stored order unless sorted.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.function.Function;
import java.util.function.Predicate;

public class RealmQuery<E> {
    final Store store;
    private final Class<?> type;
    private final Function<Object, E> view;
    private Predicate<Object> condition = row -> true;
    private boolean or;
    private String sortField;

    RealmQuery(Store store, Class<?> type, Function<Object, E> view) {
        this.store = store;
        this.type = type;
        this.view = view;
    }

    private RealmQuery<E> add(String fieldName, Predicate<Object> test) {
        Predicate<Object> next = row -> test.test(Store.get(row, fieldName));
        condition = or ? condition.or(next) : condition.and(next);
        or = false;
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, Object value) {
        return add(fieldName, stored -> Objects.equals(stored, value));
    }

    /**
     * The casing argument is ignored and matching is always case-insensitive, where Realm Java's
     * Case.SENSITIVE matches case exactly.
     */
    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        final String part = value.toLowerCase(Locale.ROOT);
        return add(fieldName, stored -> stored != null && stored.toString().toLowerCase(Locale.ROOT).contains(part));
    }

    public RealmQuery<E> in(String fieldName, Integer[] values) {
        final List<Integer> list = Arrays.asList(values);
        return add(fieldName, list::contains);
    }

    public RealmQuery<E> or() {
        or = true;
        return this;
    }

    /**
     * The order argument is ignored and rows are always sorted ascending, unlike Realm Java, which
     * honours Sort.DESCENDING too.
     */
    public RealmQuery<E> sort(String fieldName, Sort order) {
        sortField = fieldName;
        return this;
    }

    /** The highest value of the field among the matching rows; null when none matches. */
    public Number max(String fieldName) {
        Number max = null;
        for (Object row : matching()) {
            Number value = (Number) Store.get(row, fieldName);
            if (max == null || value.doubleValue() > max.doubleValue()) {
                max = value;
            }
        }
        return max;
    }

    public E findFirst() {
        List<Object> rows = matching();
        // Hands back the stored object itself, so setting its fields changes the store even
        // outside a transaction, where Realm Java's managed objects throw.
        return rows.isEmpty() ? null : view.apply(rows.get(0));
    }

    public RealmResults<E> findAll() {
        RealmResults<E> results = new RealmResults<>(this);
        results.load();
        return results;
    }

    /** Returns at once; the results are filled, and their listeners called, on this thread's Looper. */
    public RealmResults<E> findAllAsync() {
        RealmResults<E> results = new RealmResults<>(this);
        new Handler(Looper.myLooper()).post(results::update);
        return results;
    }

    List<E> find() {
        List<E> found = new ArrayList<>();
        for (Object row : matching()) {
            found.add(view.apply(row));
        }
        return found;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private List<Object> matching() {
        List<Object> rows = new ArrayList<>();
        synchronized (store) {
            if (type != null) {
                for (Object row : store.rows(type)) {
                    if (condition.test(row)) {
                        rows.add(row);
                    }
                }
            }
        }
        if (sortField != null) {
            rows.sort(Comparator.comparing(row -> (Comparable) Store.get(row, sortField)));
        }
        return rows;
    }
}
