// Stands in for Realm's io.realm.RealmModel: the marker of a stored model class.
package io.realm;

public interface RealmModel {
}
