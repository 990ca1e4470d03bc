// Stands in for Realm's io.realm.RealmObjectSchema, used only by migrations (which never run on
// the in-memory store).
package io.realm;

public abstract class RealmObjectSchema {
    public abstract RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes);

    public abstract RealmObjectSchema addPrimaryKey(String fieldName);

    public abstract RealmObjectSchema removeField(String fieldName);

    public abstract RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema);
}
