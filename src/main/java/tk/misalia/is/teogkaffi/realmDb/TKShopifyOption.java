package tk.misalia.is.teogkaffi.realmDb;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import app.realm.proxy.ShopifyOptionRealmInterface;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A Realm model for one product option. id and productId are longs and position an int, so
 * optLong and optInt turn a missing or non-numeric key into 0.
 */
public class TKShopifyOption extends RealmObject implements ShopifyOptionRealmInterface {

    public long id;

    public String name;

    public int position;

    public long productId;

    public RealmList<String> values;

    public TKShopifyOption() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /* Records how to set fields of a TKShopifyOption object from a JSON Object. */
    public static TKShopifyOption fromJson(JSONObject jsonObject) {
        // A null JSON object yields null rather than an empty option.
        if (jsonObject == null) {
            return null;
        }

        TKShopifyOption tkShopifyOption = new TKShopifyOption();
        tkShopifyOption.realmSet$id(jsonObject.optLong("id"));
        tkShopifyOption.realmSet$name(jsonObject.optString("name"));
        tkShopifyOption.realmSet$position(jsonObject.optInt("position"));
        tkShopifyOption.realmSet$productId(jsonObject.optLong("product_id"));

        // The values are read into the option's values list.
        JSONArray values = jsonObject.optJSONArray("values");
        if (values != null) {
            RealmList<String> valuesList = new RealmList<>();
            for (int i = 0; i < values.length(); i++) {
                try {
                    // Only JSONException is caught. An element that is not a String fails the
                    // cast, and that exception leaves fromJson.
                    valuesList.add((String) values.get(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            tkShopifyOption.realmSet$values(valuesList);
        }
        return tkShopifyOption;
    }

    /* Records how to map a TKShopifyOption object to a JSON object. */
    public static JSONObject toJsonObject(TKShopifyOption tkShopifyOption) {
        // The argument must not be null, and only JSONException is caught.
        JSONObject tkShopifyOptionJSON = new JSONObject();
        try {
            tkShopifyOptionJSON.put("id", tkShopifyOption.realmGet$id());
            tkShopifyOptionJSON.put("name", tkShopifyOption.realmGet$name());
            tkShopifyOptionJSON.put("position", tkShopifyOption.realmGet$position());
            tkShopifyOptionJSON.put("product_id", tkShopifyOption.realmGet$productId());
            // values is null when the JSON had no values array. A null value makes put leave the
            // "values" key out; a list is written as a JSON array, not as its text.
            tkShopifyOptionJSON.put("values", tkShopifyOption.realmGet$values() == null ? null
                    : new JSONArray(tkShopifyOption.realmGet$values()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return tkShopifyOptionJSON;
    }

    public long getId() {
        return realmGet$id();
    }

    public String getName() {
        return realmGet$name();
    }

    public int getPosition() {
        return realmGet$position();
    }

    public long getProductId() {
        return realmGet$productId();
    }

    public RealmList<String> getValues() {
        return realmGet$values();
    }

    public void setId(long id) {
        this.realmSet$id(id);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public void setPosition(int position) {
        realmSet$position(position);
    }

    public void setProductId(long productId) {
        realmSet$productId(productId);
    }

    public void setValues(RealmList<String> values) {
        realmSet$values(values);
    }

    @Override
    public long realmGet$id() {
        return this.id;
    }

    @Override
    public String realmGet$name() {
        return this.name;
    }

    @Override
    public int realmGet$position() {
        return this.position;
    }

    @Override
    public long realmGet$productId() {
        return this.productId;
    }

    @Override
    public RealmList realmGet$values() {
        return this.values;
    }

    @Override
    public void realmSet$id(long value) {
        this.id = value;
    }

    @Override
    public void realmSet$name(String value) {
        this.name = value;
    }

    @Override
    public void realmSet$position(int value) {
        this.position = value;
    }

    @Override
    public void realmSet$productId(long value) {
        this.productId = value;
    }

    @Override
    public void realmSet$values(RealmList value) {
        this.values = value;
    }
}
