// Replacement for Realm Java's io.realm.RealmObjectSchema (see README: stubs/): the stored rows are
// the model classes' objects, so a field added by a migration is one the model class declares; rows
// stored before hold null in it until a value is written.
package io.realm;

public class RealmObjectSchema {
    private final Class<?> type;

    RealmObjectSchema(Class<?> type) {
        this.type = type;
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType) {
        if (Store.field(type, fieldName).getType() != fieldType) {
            throw new IllegalArgumentException(fieldName + " of " + type.getSimpleName() + " is not a " + fieldType.getSimpleName());
        }
        return this;
    }
}
