// Replacement for Realm Java's io.realm.RealmResults (see README: stubs/): the rows of a query.
// Results with listeners are queried again after each committed transaction, and their listeners
// called on the Looper of the thread that added them.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RealmResults<E> {
    private final RealmQuery<E> query;
    private final List<OrderedRealmCollectionChangeListener<RealmResults<E>>> listeners = new ArrayList<>();
    private List<E> rows = Collections.emptyList();
    private Handler handler;

    RealmResults(RealmQuery<E> query) {
        this.query = query;
    }

    void load() {
        rows = query.find();
    }

    void update() {
        load();
        for (OrderedRealmCollectionChangeListener<RealmResults<E>> listener : new ArrayList<>(listeners)) {
            listener.onChange(this, new OrderedCollectionChangeSet());
        }
    }

    void updateLater() {
        handler.post(this::update);
    }

    public int size() {
        return rows.size();
    }

    public E get(int location) {
        return rows.get(location);
    }

    public void addChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        handler = new Handler(Looper.myLooper());
        listeners.add(listener);
        query.store.watch(this);
    }

    public void removeAllChangeListeners() {
        listeners.clear();
        query.store.unwatch(this);
    }
}
