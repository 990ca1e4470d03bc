// Stands in for Realm's io.realm.internal.RealmObjectProxy, the interface of the generated proxy
// subclasses. The in-memory store keeps the model objects themselves, so no class implements it.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
