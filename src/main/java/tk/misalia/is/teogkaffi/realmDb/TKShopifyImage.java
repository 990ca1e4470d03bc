/*
 * Holds one product image as a Realm object and converts it to and from JSON with snake_case keys.
 * fromJson fills a new instance through the realmSet$ accessors, and toJsonObject reads back
 * through realmGet$, writing the same eight keys. Two backlinks tie the image to TKShopifyProduct,
 * one through that class's image field and one through its images list, and neither takes part in
 * the JSON conversion. Unlike in TKArticleImage, productId here is a long.
 */
package tk.misalia.is.teogkaffi.realmDb;

import app.realm.proxy.ImageRealmInterface;

import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.LinkingObjects;
import io.realm.internal.RealmObjectProxy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TKShopifyImage extends RealmObject implements ImageRealmInterface {

    /**
     * Timestamp text kept exactly as given; unlike TKShopifyArticle, this class keeps no numeric
     * copy of it for sorting.
     */
    public String createdAt;

    public int height;

    /**
     * A plain int, not a primary key, so the schema does not reject two images with the same id.
     */
    public int id;

    public int position;

    /**
     * Products whose single image field points at this image.
     */
    @LinkingObjects("image")
    public RealmResults<TKShopifyProduct> product;

    /**
     * A long that is read with optLong and written back as a long, so product ids above int range
     * come through a round trip unchanged.
     */
    public long productId;

    /**
     * Products whose images list contains this image.
     */
    @LinkingObjects("images")
    public RealmResults<TKShopifyProduct> productList;

    public String src;

    public String updatedAt;

    public int width;

    /**
     * Only a proxy injects its Realm context; both backlinks start cleared on any instance made
     * with new.
     */
    public TKShopifyImage() {
        if (this instanceof RealmObjectProxy) ((RealmObjectProxy) this).realm$injectObjectContext();
        realmSet$product(null);
        realmSet$productList(null);
    }

    /**
     * A null image throws a NullPointerException that is not caught here; a JSONException is
     * printed and the partly filled object is still returned. A null createdAt, src or updatedAt
     * leaves its key out, because JSONObject.put with a null value removes the key.
     */
    public static JSONObject toJsonObject(TKShopifyImage shopifyImage) {
        JSONObject jsonObject = new JSONObject();

        try {

            jsonObject.put("created_at", shopifyImage.realmGet$createdAt());
            jsonObject.put("height", shopifyImage.realmGet$height());
            jsonObject.put("id", shopifyImage.realmGet$id());
            jsonObject.put("position", shopifyImage.realmGet$position());
            jsonObject.put("product_id", shopifyImage.realmGet$productId());
            jsonObject.put("src", shopifyImage.realmGet$src());
            jsonObject.put("updated_at", shopifyImage.realmGet$updatedAt());

            jsonObject.put("width", shopifyImage.realmGet$width());

        } catch (JSONException e) {

            e.printStackTrace();

        }

        return jsonObject;
    }

    /**
     * Returns null only for null input. No key is required: missing strings become "" through
     * optString and missing numbers become 0 through optInt and optLong. For example, {"id":5}
     * gives id 5, width 0 and an empty src.
     */
    public static TKShopifyImage fromJson(JSONObject jsonObject) {

        if (jsonObject == null) return null;
        TKShopifyImage shopifyImage = new TKShopifyImage();

        shopifyImage.realmSet$createdAt(jsonObject.optString("created_at"));
        shopifyImage.realmSet$height(jsonObject.optInt("height"));
        shopifyImage.realmSet$id(jsonObject.optInt("id"));
        shopifyImage.realmSet$position(jsonObject.optInt("position"));
        // optLong keeps the full 64-bit value, matching the long field, whereas TKArticleImage
        // reads its product_id with optInt.
        shopifyImage.realmSet$productId(jsonObject.optLong("product_id"));
        shopifyImage.realmSet$src(jsonObject.optString("src"));
        shopifyImage.realmSet$updatedAt(jsonObject.optString("updated_at"));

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

        shopifyImage.realmSet$width(jsonObject.optInt("width"));

        return shopifyImage;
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

    public long getProductId() {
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

    /**
     * Takes a long to match the field; an int argument widens to long implicitly.
     */
    public void setProductId(long productId) {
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

    public RealmResults realmGet$product() {
        return this.product;
    }

    @Override
    public long realmGet$productId() {
        return this.productId;
    }

    public RealmResults realmGet$productList() {
        return this.productList;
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

    /**
     * The constructor calls this to clear the backlink on a new instance.
     */
    public void realmSet$product(RealmResults realmResults) {
        this.product = realmResults;
    }

    @Override
    public void realmSet$productId(long i) {
        this.productId = i;
    }

    public void realmSet$productList(RealmResults realmResults) {
        this.productList = realmResults;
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
