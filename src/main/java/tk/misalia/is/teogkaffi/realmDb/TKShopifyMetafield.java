/*
 * Holds one metafield record as a Realm object and converts it to and from org.json objects.
 * fromJson copies each JSON key into the matching field through the realmSet$ methods, and
 * toJsonObject reads the fields back through realmGet$ under the same snake_case keys. A metafield
 * parsed and then mapped back keeps all ten keys, except that a null description is left out. The
 * plain getters and setters wrap the same realmGet$/realmSet$ pairs. The product field is in
 * neither mapping; it is a Realm backlink to the products whose metafields list holds this object.
 */
package tk.misalia.is.teogkaffi.realmDb;

import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.LinkingObjects;
import io.realm.internal.RealmObjectProxy;
import app.realm.proxy.TKShopifyMetafieldRealmInterface;

import org.json.JSONException;
import org.json.JSONObject;

public class TKShopifyMetafield extends RealmObject implements TKShopifyMetafieldRealmInterface {
    public String createdAt;

    public String description;

    public int id;

    public String key;

    public String namespace;

    public String ownerId;

    public String ownerResource;

    /**
     * Filled by Realm, not by this class: for a managed metafield it lists every TKShopifyProduct
     * whose metafields list contains this object. fromJson and toJsonObject never read or write
     * it.
     */
    @LinkingObjects("metafields")
    public RealmResults<TKShopifyProduct> product;

    public String updatedAt;

    public String value;

    public String valueType;

    public TKShopifyMetafield() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Sets product to null through its accessor, so an unmanaged metafield built here, as
        // fromJson does, starts with no backlink results.
        realmSet$product(null);
    }

    /* Records how to set fields of a TKShopifyMetafield object from a JSON Object. */
    public static TKShopifyMetafield fromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            // A null input gives null rather than an empty metafield, so callers must check the
            // result before using it.
            return null;
        }

        TKShopifyMetafield tkShopifyMetafield = new TKShopifyMetafield();
        // optString gives an empty string for a missing key, and optInt gives 0 for a missing or
        // non-numeric "id". A sparse object therefore still produces a metafield with every field
        // set, except description, which stays null when missing or JSON null.
        tkShopifyMetafield.realmSet$createdAt(jsonObject.optString("created_at"));
        tkShopifyMetafield.realmSet$description(jsonObject.isNull("description") ? null : jsonObject.optString("description"));
        // optInt also coerces a numeric string, so "id": "42" stores 42, while "id": "abc" falls
        // back to 0.
        tkShopifyMetafield.realmSet$id(jsonObject.optInt("id"));
        tkShopifyMetafield.realmSet$key(jsonObject.optString("key"));
        tkShopifyMetafield.realmSet$namespace(jsonObject.optString("namespace"));
        tkShopifyMetafield.realmSet$ownerId(jsonObject.optString("owner_id"));
        tkShopifyMetafield.realmSet$ownerResource(jsonObject.optString("owner_resource"));
        tkShopifyMetafield.realmSet$updatedAt(jsonObject.optString("updated_at"));
        tkShopifyMetafield.realmSet$value(jsonObject.optString("value"));
        tkShopifyMetafield.realmSet$valueType(jsonObject.optString("value_type"));

        return tkShopifyMetafield;
    }

    /* Records how to map a TKShopifyMetafield object to a JSON object. */
    public static JSONObject toJsonObject(TKShopifyMetafield tkShopifyMetafield) {
        // The argument must be non-null, since every field is read from it without a check. Each
        // field goes out under the key fromJson reads, so the output can be fed back to fromJson.
        JSONObject tkShopifyMetafieldJSON = new JSONObject();
        try {
            tkShopifyMetafieldJSON.put("created_at", tkShopifyMetafield.realmGet$createdAt());
            // A null description, which fromJson leaves for a missing or JSON-null key, makes put
            // drop the "description" key instead of writing a JSON null. fromJson still reads the
            // missing key back as null.
            tkShopifyMetafieldJSON.put("description", tkShopifyMetafield.realmGet$description());
            tkShopifyMetafieldJSON.put("id", tkShopifyMetafield.realmGet$id());
            tkShopifyMetafieldJSON.put("key", tkShopifyMetafield.realmGet$key());
            tkShopifyMetafieldJSON.put("namespace", tkShopifyMetafield.realmGet$namespace());
            tkShopifyMetafieldJSON.put("owner_id", tkShopifyMetafield.realmGet$ownerId());
            tkShopifyMetafieldJSON.put("owner_resource", tkShopifyMetafield.realmGet$ownerResource());
            tkShopifyMetafieldJSON.put("updated_at", tkShopifyMetafield.realmGet$updatedAt());
            tkShopifyMetafieldJSON.put("value", tkShopifyMetafield.realmGet$value());
            tkShopifyMetafieldJSON.put("value_type", tkShopifyMetafield.realmGet$valueType());
        } catch (JSONException e) {
            // A JSONException stops the remaining puts. The trace is printed, and the object is
            // returned with the keys written before the failure.
            e.printStackTrace();
        }
        return tkShopifyMetafieldJSON;
    }

    /**
     * Each public getter and setter goes through its realmGet$/realmSet$ pair rather than the
     * field, so a RealmObjectProxy subclass that overrides the pair also serves these methods.
     */
    public String getCreatedAt() {
        return realmGet$createdAt();
    }

    public Object getDescription() {
        return realmGet$description();
    }

    public int getId() {
        return realmGet$id();
    }

    public String getKey() {
        return realmGet$key();
    }

    public String getNamespace() {
        return realmGet$namespace();
    }

    public String getOwnerId() {
        return realmGet$ownerId();
    }

    public String getOwnerResource() {
        return realmGet$ownerResource();
    }

    public String getUpdatedAt() {
        return realmGet$updatedAt();
    }

    public String getValue() {
        return realmGet$value();
    }

    public String getValueType() {
        return realmGet$valueType();
    }

    public void setCreatedAt(String createdAt) {
        realmSet$createdAt(createdAt);
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public void setKey(String key) {
        realmSet$key(key);
    }

    public void setNamespace(String namespace) {
        realmSet$namespace(namespace);
    }

    public void setOwnerId(String ownerId) {
        realmSet$ownerId(ownerId);
    }

    public void setOwnerResource(String ownerResource) {
        realmSet$ownerResource(ownerResource);
    }

    public void setUpdatedAt(String updatedAt) {
        realmSet$updatedAt(updatedAt);
    }

    public void setValue(String value) {
        realmSet$value(value);
    }

    public void setValueType(String valueType) {
        realmSet$valueType(valueType);
    }

    /**
     * These overrides implement TKShopifyMetafieldRealmInterface with plain field access. On an
     * object of this class itself they read and write the public fields directly.
     */
    @Override
    public String realmGet$createdAt() {
        return this.createdAt;
    }

    @Override
    public String realmGet$description() {
        return this.description;
    }

    @Override
    public int realmGet$id() {
        return this.id;
    }

    @Override
    public String realmGet$key() {
        return this.key;
    }

    @Override
    public String realmGet$namespace() {
        return this.namespace;
    }

    @Override
    public String realmGet$ownerId() {
        return this.ownerId;
    }

    @Override
    public String realmGet$ownerResource() {
        return this.ownerResource;
    }

    /**
     * Returns the backlink results, which stay null on an instance built here because the
     * constructor clears them.
     */
    public RealmResults realmGet$product() {
        return this.product;
    }

    @Override
    public String realmGet$updatedAt() {
        return this.updatedAt;
    }

    @Override
    public String realmGet$value() {
        return this.value;
    }

    @Override
    public String realmGet$valueType() {
        return this.valueType;
    }

    @Override
    public void realmSet$createdAt(String value) {
        this.createdAt = value;
    }

    @Override
    public void realmSet$description(String value) {
        this.description = value;
    }

    @Override
    public void realmSet$id(int value) {
        this.id = value;
    }

    @Override
    public void realmSet$key(String value) {
        this.key = value;
    }

    @Override
    public void realmSet$namespace(String value) {
        this.namespace = value;
    }

    @Override
    public void realmSet$ownerId(String value) {
        this.ownerId = value;
    }

    @Override
    public void realmSet$ownerResource(String value) {
        this.ownerResource = value;
    }

    public void realmSet$product(RealmResults value) {
        this.product = value;
    }

    @Override
    public void realmSet$updatedAt(String value) {
        this.updatedAt = value;
    }

    @Override
    public void realmSet$value(String value) {
        this.value = value;
    }

    @Override
    public void realmSet$valueType(String value) {
        this.valueType = value;
    }
}
