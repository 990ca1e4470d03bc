/*
 * Lets code read and replace the stored list of TKShopifyMetafield entries through one getter and
 * one setter.
 */
package app.realm.proxy;

import io.realm.RealmList;

import tk.misalia.is.teogkaffi.realmDb.TKShopifyMetafield;

/**
 * Accessor pair for the metafields list.
 */
public interface MetadataResponseRealmInterface {
    RealmList<TKShopifyMetafield> realmGet$metafields();
    void realmSet$metafields(RealmList<TKShopifyMetafield> value);
}
