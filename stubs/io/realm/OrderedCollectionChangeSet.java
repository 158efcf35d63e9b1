// Replacement for Realm Java's io.realm.OrderedCollectionChangeSet (see README: stubs/): handed to
// change listeners; the app reads nothing from it.
package io.realm;

public class OrderedCollectionChangeSet {
}
