// Stands in for Realm's io.realm.RealmObject, the base class of the stored models. An object is
// managed once it is the stored instance of a Realm (see Realm.copyToRealm).
package io.realm;

public abstract class RealmObject implements RealmModel {
    transient Realm realm;
    transient boolean deleted;

    public final boolean isValid() {
        return !deleted;
    }

    /** The listener is called after each transaction that changed or deleted this object. */
    public final <E extends RealmModel> void addChangeListener(RealmChangeListener<E> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        if (realm == null) {
            throw new IllegalArgumentException("Cannot add listener from this unmanaged RealmObject (created outside of Realm)");
        }
        realm.addListener(this, listener);
    }

    /** Stops calling that listener; other listeners on this object stay. */
    public final <E extends RealmModel> void removeChangeListener(RealmChangeListener<E> listener) {
        if (realm != null) realm.removeListener(this, listener);
    }
}
