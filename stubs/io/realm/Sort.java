// Replacement for Realm Java's io.realm.Sort (see README: stubs/): RealmQuery.sort orders
// ascending, the only order this app asks for.
package io.realm;

public enum Sort {
    ASCENDING
}
