/*
 * Bridges the object store's migration callback to a RealmMigration: when migration is needed, it
 * wraps the shared realm in a DynamicRealm and passes the old and new versions to migrate.
 */
package app.realm.proxy;

import io.realm.internal.OsSharedRealm;

public class RealmMigrationAdapter implements OsSharedRealm.MigrationCallback {

    public final RealmMigration migration;

    public RealmMigrationAdapter(RealmMigration migration) {
        this.migration = migration;
    }

    @Override
    public void onMigrationNeeded(OsSharedRealm osSharedRealm, long oldVersion, long newVersion) {
        DynamicRealm dynamicRealm = new DynamicRealm(osSharedRealm);
        migration.migrate(dynamicRealm, oldVersion, newVersion);
    }
}
