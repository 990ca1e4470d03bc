/*
 * Holds one article image as a Realm object and converts it to and from JSON with snake_case keys
 * such as created_at and product_id. fromJson fills a new instance through the realmSet$
 * accessors, and toJsonObject reads the same keys back through realmGet$. The public getters and
 * setters are thin wrappers over those accessors. The article field is a backlink that comes from
 * TKShopifyArticle.image, and neither JSON method touches it.
 */
package tk.misalia.is.teogkaffi.realmDb;

import app.realm.proxy.ArticleImageRealmInterface;

import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.LinkingObjects;
import io.realm.internal.RealmObjectProxy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/***
* Image of the Article
***/ 

public class TKArticleImage extends RealmObject implements ArticleImageRealmInterface {

    /**
     * Backlink to the articles whose image field points at this image; for an instance made with
     * new, the constructor leaves it null.
     */
    @LinkingObjects("image")
    public RealmResults<TKShopifyArticle> article;

    public String createdAt;

    public int height;

    /**
     * A plain int, not a primary key; the version 4 migration declares these same field names and
     * types, so changing a field here needs a new migration step.
     */
    public int id;

    public int position;

    public int productId;

    public String src;

    public String updatedAt;

    public int width;

    /**
     * Only a Realm proxy has its context injected here; any instance made with new just has its
     * backlink cleared.
     */
    public TKArticleImage() {
        if (this instanceof RealmObjectProxy) ((RealmObjectProxy) this).realm$injectObjectContext();
        realmSet$article(null);
    }

    /**
     * A JSONException is printed and the partly filled object is still returned, while a null
     * argument throws a NullPointerException that is not caught. A null string such as src leaves
     * its key out, because JSONObject.put with a null value removes the key, so the result has at
     * most eight entries.
     */
    public static JSONObject toJsonObject(TKArticleImage articleImage) {

        JSONObject object = new JSONObject();

        try {

            object.put("created_at", articleImage.realmGet$createdAt());
            object.put("height", articleImage.realmGet$height());
            object.put("id", articleImage.realmGet$id());
            object.put("position", articleImage.realmGet$position());
            object.put("product_id", articleImage.realmGet$productId());
            object.put("src", articleImage.realmGet$src());
            object.put("updated_at", articleImage.realmGet$updatedAt());

            object.put("width", articleImage.realmGet$width());

        } catch (JSONException e) {

            e.printStackTrace();

        }

        return object;

    }

    /**
     * Returns null only for null input, and TKShopifyArticle.fromJson drops the whole article in
     * that case, that is, when "image" is missing or is not an object. Missing keys do not fail:
     * optString gives an empty string and optInt gives 0, so {"id":7} yields id 7, height 0, width
     * 0 and an empty src.
     */
    public static TKArticleImage fromJson(JSONObject jsonObject) {

        if (jsonObject == null) return null;

        TKArticleImage articleImage = new TKArticleImage();

        articleImage.realmSet$createdAt(jsonObject.optString("created_at"));
        articleImage.realmSet$height(jsonObject.optInt("height"));
        articleImage.realmSet$id(jsonObject.optInt("id"));
        articleImage.realmSet$position(jsonObject.optInt("position"));
        articleImage.realmSet$productId(jsonObject.optInt("product_id"));
        articleImage.realmSet$src(jsonObject.optString("src"));
        articleImage.realmSet$updatedAt(jsonObject.optString("updated_at"));

        JSONArray jsonArray = jsonObject.optJSONArray("variant_ids");

        if (jsonArray != null) {

            Object[] list = new Object[jsonArray.length()];

            for (int i = 0; i < jsonArray.length(); i++) {

                try {
                    list[i] = jsonArray.get(i);

                } catch (JSONException e) {

                    e.printStackTrace();

                }

            }

        }

        articleImage.realmSet$width(jsonObject.optInt("width"));

        return articleImage;

    }

    public RealmResults<TKShopifyArticle> getArticle() {
        return realmGet$article();
    }

    public String getCreatedAt() {
        return realmGet$createdAt();
    }

    public int getHeight() {
        return realmGet$height();
    }

    public int getId() {
        return realmGet$id();
    }

    public int getPosition() {
        return realmGet$position();
    }

    public int getProductId() {
        return realmGet$productId();
    }

    public String getSrc() {
        return realmGet$src();
    }

    public String getUpdatedAt() {
        return realmGet$updatedAt();
    }

    public int getWidth() {
        return realmGet$width();
    }

    public void setCreatedAt(String createdAt) {
        realmSet$createdAt(createdAt);
    }

    public void setHeight(int height) {
        realmSet$height(height);
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public void setPosition(int position) {
        realmSet$position(position);
    }

    public void setProductId(int productId) {
        realmSet$productId(productId);
    }

    public void setSrc(String src) {
        realmSet$src(src);
    }

    public void setUpdatedAt(String updatedAt) {
        realmSet$updatedAt(updatedAt);
    }

    public void setWidth(int width) {
        realmSet$width(width);
    }

    public RealmResults realmGet$article() {
        return this.article;
    }

    @Override
    public String realmGet$createdAt() {
        return this.createdAt;
    }

    @Override
    public int realmGet$height() {
        return this.height;
    }

    @Override
    public int realmGet$id() {
        return this.id;
    }

    @Override
    public int realmGet$position() {
        return this.position;
    }

    @Override
    public int realmGet$productId() {
        return this.productId;
    }

    @Override
    public String realmGet$src() {
        return this.src;
    }

    @Override
    public String realmGet$updatedAt() {
        return this.updatedAt;
    }

    @Override
    public int realmGet$width() {
        return this.width;
    }

    public void realmSet$article(RealmResults realmResults) {
        this.article = realmResults;
    }

    @Override
    public void realmSet$createdAt(String str) {
        this.createdAt = str;
    }

    @Override
    public void realmSet$height(int i) {
        this.height = i;
    }

    @Override
    public void realmSet$id(int i) {
        this.id = i;
    }

    @Override
    public void realmSet$position(int i) {
        this.position = i;
    }

    @Override
    public void realmSet$productId(int i) {
        this.productId = i;
    }

    @Override
    public void realmSet$src(String str) {
        this.src = str;
    }

    @Override
    public void realmSet$updatedAt(String str) {
        this.updatedAt = str;
    }

    @Override
    public void realmSet$width(int i) {
        this.width = i;
    }

}
