// Stands in for Realm's io.realm.FieldAttribute, the extra attributes of a field a migration adds.
package io.realm;

public enum FieldAttribute {
    INDEXED,
    PRIMARY_KEY,
    REQUIRED
}
