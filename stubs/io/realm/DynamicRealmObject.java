// Replacement for Realm Java's io.realm.DynamicRealmObject (see README: stubs/): one stored row,
// written by field name.
package io.realm;

public class DynamicRealmObject {
    private final Object row;

    DynamicRealmObject(Object row) {
        this.row = row;
    }

    public void set(String fieldName, Object value) {
        Store.set(row, fieldName, value);
    }
}
