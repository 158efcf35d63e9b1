// Replacement for Realm Java's io.realm.RealmMigration (see README: stubs/): run once, inside one
// transaction, when a stored file's schema version is lower than the configuration's.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
