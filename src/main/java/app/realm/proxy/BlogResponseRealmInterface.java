/*
 * Declares the accessor pair a proxy uses to read and replace the articles list of a blog
 * response.
 */
package app.realm.proxy;

import io.realm.RealmList;

import tk.misalia.is.teogkaffi.realmDb.TKShopifyArticle;

public interface BlogResponseRealmInterface {
    public RealmList<TKShopifyArticle> realmGet$articles();
    public void realmSet$articles(RealmList<TKShopifyArticle> value);
}
