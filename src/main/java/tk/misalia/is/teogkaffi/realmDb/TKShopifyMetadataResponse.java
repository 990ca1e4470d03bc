/*
 * Wraps a list of TKShopifyMetafield objects as a Realm object and converts it to and from a JSON
 * object with a "metafields" array. Each element is handed to TKShopifyMetafield.fromJson or
 * toJsonObject, and this class only builds or takes apart the list.
 */
package tk.misalia.is.teogkaffi.realmDb;

import app.realm.proxy.MetadataResponseRealmInterface;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/***
* The Shopify Metadata Response consists of a list of Shopify Metadata
***/

public class TKShopifyMetadataResponse extends RealmObject implements MetadataResponseRealmInterface {

    public RealmList<TKShopifyMetafield> metafields;

    public TKShopifyMetadataResponse() {
        if (this instanceof RealmObjectProxy) ((RealmObjectProxy) this).realm$injectObjectContext();
    }

    /**
     * Writes "metafields" only when the list is non-empty, so a null or empty list gives {}. A
     * null response throws a NullPointerException, which is not caught.
     */
    public static JSONObject toJsonObject(TKShopifyMetadataResponse shopifyMetadataResponse) {
        JSONObject jsonObject = new JSONObject();

        try {

            RealmList<TKShopifyMetafield> shopifyMetafields = shopifyMetadataResponse.realmGet$metafields();

            if (shopifyMetafields != null && shopifyMetafields.size() > 0) {

                JSONArray shopifyMetafieldsArray = new JSONArray();

                for (TKShopifyMetafield shopifyMetafield : shopifyMetafields) {
                    shopifyMetafieldsArray.put(TKShopifyMetafield.toJsonObject(shopifyMetafield));
                }

                jsonObject.put("metafields", shopifyMetafieldsArray);

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    public static TKShopifyMetadataResponse fromJson(JSONObject jsonObject) {
        if (jsonObject == null) return null;

        TKShopifyMetadataResponse tkShopifyMetadataResponse = new TKShopifyMetadataResponse();

        // The list is built up front but assigned only when the array exists, so a missing
        // "metafields" key leaves the field null, while an empty array gives an empty list.
        RealmList<TKShopifyMetafield> metafieldsList = new RealmList<>();

        JSONArray metafields = jsonObject.optJSONArray("metafields");
        if (metafields != null) {

            for (int i=0; i<metafields.length(); ++i) {
                // optJSONObject gives null for an entry that is not an object, and any null result
                // from TKShopifyMetafield.fromJson is skipped rather than added, so the list can
                // be shorter than the array.
                TKShopifyMetafield tkShopifyMetafield = TKShopifyMetafield.fromJson(metafields.optJSONObject(i));

                if (tkShopifyMetafield != null) {
                    metafieldsList.add(tkShopifyMetafield);
                }

            }
            tkShopifyMetadataResponse.setMetafields(metafieldsList);

        }

        return tkShopifyMetadataResponse;

    }

    public RealmList<TKShopifyMetafield> getMetafields() {
        return realmGet$metafields();
    }

    public void setMetafields(RealmList<TKShopifyMetafield> metafields) {
        realmSet$metafields(metafields);
    }

    @Override
    public RealmList realmGet$metafields() {
        return this.metafields;
    }

    @Override
    public void realmSet$metafields(RealmList realmList) {
        this.metafields = realmList;
    }

}
