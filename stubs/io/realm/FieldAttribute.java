// Stands in for Realm's io.realm.FieldAttribute, the extra attributes of a field a migration adds
// (the app's migration gives none).
package io.realm;

public enum FieldAttribute {
}
