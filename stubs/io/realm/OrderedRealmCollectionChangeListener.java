// Replacement for Realm Java's io.realm.OrderedRealmCollectionChangeListener (see README: stubs/).
package io.realm;

public interface OrderedRealmCollectionChangeListener<T> {
    void onChange(T t, OrderedCollectionChangeSet changeSet);
}
