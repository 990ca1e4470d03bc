// Stands in for Realm's io.realm.DynamicRealm, the schema view a RealmMigration gets. The
// in-memory store never migrates, so nothing creates one.
package io.realm;

public abstract class DynamicRealm {
    public abstract RealmSchema getSchema();
}
