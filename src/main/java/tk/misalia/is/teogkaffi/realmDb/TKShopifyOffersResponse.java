/*
 * Wraps a list of products under a pKey tag as a Realm object and converts it to and from
 * org.json. fromJson hands each entry of the "products" array, with the same pKey, to
 * TKShopifyProduct.fromJson and keeps the non-null results. toJsonObject maps them back through
 * TKShopifyProduct.toJsonObject. The two constants are the pKey values that
 * TKShopifyProduct.fromJson tells apart.
 */
package tk.misalia.is.teogkaffi.realmDb;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import app.realm.proxy.OffersResponseRealmInterface;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TKShopifyOffersResponse extends RealmObject implements OffersResponseRealmInterface {

    /**
     * Tag values for pKey. TKShopifyProduct.fromJson reads variants only when pKey equals the text
     * of OfferProduct, so products parsed under PrineTecProduct keep a null variants list.
     */
    public static final String PrineTecProduct = "PrineTecProduct";
    public static final String OfferProduct = "OfferProduct";

    @SerializedName("pKey")
    public String pKey;

    public RealmList<TKShopifyProduct> products;

    /* Records how to set fields of a TKShopifyOffersResponse object from a JSON Object. */
    public static TKShopifyOffersResponse fromJson(JSONObject jsonObject, String pKey) {
        if (jsonObject == null) {
            return null;
        }

        // The pKey is stored on the response and also passed down to every product parsed below.
        TKShopifyOffersResponse tkShopifyOffersResponse = new TKShopifyOffersResponse(pKey);
        // Starts with an empty list, so products is non-null even when "products" is missing, is
        // not an array, or is empty.
        tkShopifyOffersResponse.setProducts(new RealmList<>());

        RealmList<TKShopifyProduct> shopifyProductRealmList = new RealmList<>();
        JSONArray products = jsonObject.optJSONArray("products");
        if (products != null) {
            for (int i = 0; i < products.length(); i++) {
                // optJSONObject yields null for an entry that is not an object, and
                // TKShopifyProduct.fromJson returns null for that. Such an entry is skipped, so an
                // array of three with a number in the middle gives a list of two.
                TKShopifyProduct tkShopifyProduct = TKShopifyProduct.fromJson(products.optJSONObject(i), pKey);
                if (tkShopifyProduct != null) {
                    shopifyProductRealmList.add(tkShopifyProduct);
                }
                // Sets the same list object again on each pass. After the loop, products holds
                // every non-null product in array order.
                tkShopifyOffersResponse.setProducts(shopifyProductRealmList);
            }
        }
        return tkShopifyOffersResponse;
    }

    /* Records how to map a TKShopifyOffersResponse object to a JSON object. */
    public static JSONObject toJsonObject(TKShopifyOffersResponse tkShopifyOffersResponse) {
        JSONObject tkShopifyOffersResponseJSON = new JSONObject();
        try {
            // The "products" key is written only for a non-empty list, and pKey is never written,
            // so fromJson needs the pKey passed in again.
            if (tkShopifyOffersResponse.realmGet$products() != null && tkShopifyOffersResponse.realmGet$products().size() > 0) {
                JSONArray tkShopifyProductsJSONArray = new JSONArray();
                for (TKShopifyProduct tkShopifyProduct : (RealmList<TKShopifyProduct>) tkShopifyOffersResponse.realmGet$products()) {
                    JSONObject tkShopifyProductJSON = TKShopifyProduct.toJsonObject(tkShopifyProduct);
                    tkShopifyProductsJSONArray.put(tkShopifyProductJSON);
                }
                tkShopifyOffersResponseJSON.put("products", tkShopifyProductsJSONArray);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return tkShopifyOffersResponseJSON;
    }

    public RealmList<TKShopifyProduct> getProducts() {
        return realmGet$products();
    }

    public void setProducts(RealmList<TKShopifyProduct> products) {
        realmSet$products(products);
    }

    /**
     * Realm needs a public no-argument constructor. This one leaves pKey and products null.
     */
    public TKShopifyOffersResponse() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public TKShopifyOffersResponse(String pKey) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$pKey(pKey);
    }

    @Override
    public String realmGet$pKey() {
        return this.pKey;
    }

    @Override
    public RealmList realmGet$products() {
        return this.products;
    }

    @Override
    public void realmSet$pKey(String value) {
        this.pKey = value;
    }

    @Override
    public void realmSet$products(RealmList value) {
        this.products = value;
    }
}
