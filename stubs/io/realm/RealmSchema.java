// Replacement for Realm Java's io.realm.RealmSchema (see README: stubs/).
package io.realm;

public class RealmSchema {
    private final Store store;

    RealmSchema(Store store) {
        this.store = store;
    }

    /** The schema of the stored class of that name; null when the store has none. */
    public RealmObjectSchema get(String className) {
        Class<?> type = store.type(className);
        return type == null ? null : new RealmObjectSchema(type);
    }
}
