// Stands in for Realm's io.realm.exceptions.RealmMigrationNeededException. The in-memory store
// never holds an older schema, so nothing throws it.
package io.realm.exceptions;

public class RealmMigrationNeededException extends RuntimeException {
}
