package app.realm.proxy;

import io.realm.RealmList;

import tk.misalia.is.teogkaffi.realmDb.TKShopifyProduct;

/**
 * Accessor pairs for the key and the products list.
 */
public interface OffersResponseRealmInterface {
    String realmGet$pKey();
    void realmSet$pKey(String value);
    RealmList<TKShopifyProduct> realmGet$products();
    void realmSet$products(RealmList<TKShopifyProduct> value);
}
