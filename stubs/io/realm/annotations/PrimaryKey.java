// Replacement for Realm Java's io.realm.annotations.PrimaryKey (see README: stubs/): marks the field
// whose value identifies a stored object; storing a second object with the same value throws.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
