// Stands in for Realm's io.realm.RealmChangeListener: called after a write transaction changed the
// object it listens to.
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}
