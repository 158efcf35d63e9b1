// Replacement for Realm Java's io.realm.DynamicRealm (see README: stubs/): the stored rows by class
// and field names as strings, as a RealmMigration sees them.
package io.realm;

public class DynamicRealm {
    private final Store store;

    DynamicRealm(Store store) {
        this.store = store;
    }

    public RealmSchema getSchema() {
        return new RealmSchema(store);
    }

    public RealmQuery<DynamicRealmObject> where(String className) {
        return new RealmQuery<>(store, store.type(className), DynamicRealmObject::new);
    }
}
