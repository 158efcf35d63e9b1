// Replacement for Realm Java's io.realm.RealmObject (see README: stubs/): the base of the app's
// model classes. The stored objects are the model objects themselves (see Store).
package io.realm;

public abstract class RealmObject {
}
