// Stands in for Realm's io.realm.RealmMigration. The in-memory store never holds an older file,
// so a migration is kept in the configuration and never runs.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
