// Stands in for Realm's io.realm.RealmSchema, used only by migrations (which never run on the
// in-memory store).
package io.realm;

public abstract class RealmSchema {
    public abstract RealmObjectSchema get(String className);

    public abstract RealmObjectSchema create(String className);
}
