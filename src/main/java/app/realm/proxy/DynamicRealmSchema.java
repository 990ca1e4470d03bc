/*
 * Creates and looks up class schemas by name in the realm's shared store, wrapping each native
 * table in a RealmTableImpl tied to this schema. Both operations reject null or empty names and
 * pass the name through Table.k before they touch the store.
 */
package app.realm.proxy;

import io.realm.internal.Table;

import java.util.Locale;

public class DynamicRealmSchema extends RealmSchema {

    public DynamicRealmSchema(BaseRealm realm) {
        super(realm, null);
    }

    @Override
    public RealmClassSchema createTable(final String name) {
        checkNotEmpty(name, "Null or empty class names are not allowed");
        String internalTableName = Table.k(name);
        // The length check uses the name the caller passed, not the mapped one, and it runs before
        // createTable, so a name that is too long leaves the store unchanged.
        if (name.length() > Table.f) {
            throw new IllegalArgumentException(String.format(Locale.US, "Class name is too long. Limit is %1$d characters: %2$s", Table.f, name.length()));
        }
        return new RealmTableImpl(realm, this, realm.sharedRealm.createTable(internalTableName));
    }

    @Override
    public RealmClassSchema getTable(final String className) {
        checkNotEmpty(className, "Null or empty class names are not allowed");
        String internalTableName = Table.k(className);
        if (!realm.sharedRealm.hasTable(internalTableName)) {
            // An unknown class gives null rather than an exception, so callers must check the
            // result.
            return null;
        }

        final Table table = realm.sharedRealm.getTable(internalTableName);
        return new RealmTableImpl(realm, this, table);
    }
}
