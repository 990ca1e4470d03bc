/*
 * Wraps a list of articles as a Realm object and converts it to and from a JSON object whose
 * "articles" key holds an array. Each element goes through TKShopifyArticle.fromJson or
 * toJsonObject, so the article rules, such as dropping an article without an image, apply here as
 * well.
 */
package tk.misalia.is.teogkaffi.realmDb;

import app.realm.proxy.BlogResponseRealmInterface;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/***
* The Blog consists of a list of Shopify Articles
***/

public class TKShopifyBlogResponse extends RealmObject implements BlogResponseRealmInterface {

    public static final String Article = "Article";

    public RealmList<TKShopifyArticle> articles;

    public TKShopifyBlogResponse() {
        if (this instanceof RealmObjectProxy) ((RealmObjectProxy) this).realm$injectObjectContext();
    }

    /**
     * The "articles" key is written only for a non-empty list, so an empty or null list gives {};
     * passing that to fromJson leaves articles null rather than empty.
     */
    public static JSONObject toJsonObject(TKShopifyBlogResponse shopifyBlogResponse) {
        JSONObject jsonObject = new JSONObject();

        try {

            RealmList<TKShopifyArticle> articles = shopifyBlogResponse.realmGet$articles();

            if (articles != null && articles.size() > 0) {
                JSONArray articlesArray = new JSONArray();

                for (TKShopifyArticle article : articles) {
                    articlesArray.put(TKShopifyArticle.toJsonObject(article));
                }
                jsonObject.put("articles", articlesArray);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    public static TKShopifyBlogResponse fromJson(JSONObject jsonObject) {
        if (jsonObject == null) return null;

        TKShopifyBlogResponse shopifyBlogResponse = new TKShopifyBlogResponse();

        JSONArray articles = jsonObject.optJSONArray("articles");
        // Without an "articles" array the field stays null. An element that is not an object
        // reaches TKShopifyArticle.fromJson as null and comes back null, so it is skipped along
        // with rejected articles: three entries, one of them without an image, give a list of two.
        if (articles != null) {
            RealmList<TKShopifyArticle> articlesList = new RealmList<>();

            for (int i=0; i<articles.length(); ++i) {
                TKShopifyArticle  tkShopifyArticle = TKShopifyArticle.fromJson(articles.optJSONObject(i));
                if (tkShopifyArticle != null) {
                    articlesList.add(tkShopifyArticle);
                }
            }
            shopifyBlogResponse.setArticles(articlesList);
        }

        return shopifyBlogResponse;

    }

    public RealmList<TKShopifyArticle> getArticles() {
        return realmGet$articles();
    }

    public void setArticles(RealmList<TKShopifyArticle> articles) {
        realmSet$articles(articles);
    }

    @Override
    public RealmList realmGet$articles() {
        return this.articles;
    }

    @Override
    public void realmSet$articles(RealmList realmList) {
        this.articles = realmList;
    }

}
