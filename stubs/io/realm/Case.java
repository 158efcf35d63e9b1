// Replacement for Realm Java's io.realm.Case (see README: stubs/): RealmQuery.contains matches
// case-insensitively, the only way this app asks for.
package io.realm;

public enum Case {
    INSENSITIVE
}
