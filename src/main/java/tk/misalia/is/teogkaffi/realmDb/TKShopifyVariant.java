/*
 * Maps one product variant between a JSON object in the store's snake_case format and a Realm
 * object that holds the same data in camelCase fields. fromJson reads each key and stores it
 * through the matching setter, and toJsonObject reads each field back through its getter into a
 * new JSONObject under the same key. The fields are the only state, and nothing here enforces an
 * order of calls. Conversion goes one field at a time with no validation beyond what the org.json
 * opt and put calls do.
 */
package tk.misalia.is.teogkaffi.realmDb;

import io.realm.RealmObject;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * Variant of a Shopify product, read from and written to the store's JSON
 * ("variants" entries, keys in snake_case).
 */
public class TKShopifyVariant extends RealmObject
{
    public String barcode;
    public String compareAtPrice;
    public String createdAt;
    public String fulfillmentService;
    public int grams;
    /**
     * Held as int and read with optInt, while productId below is a long read with optLong.
     */
    public int id;
    public String imageId;
    public int inventoryItemId;
    public String inventoryManagement;
    public String inventoryPolicy;
    public int inventoryQuantity;
    /**
     * Read and written like any other field; nothing here compares it with inventoryQuantity.
     */
    public int oldInventoryQuantity;
    public String option1;
    public String option2;
    public String option3;
    public int position;
    /**
     * Money amounts and the two timestamps stay as the strings found in the JSON, with no parsing,
     * so a value such as "19.99" round-trips character for character.
     */
    public String price;
    public long productId;
    public boolean requiresShipping;
    public String sku;
    public boolean taxable;
    public String title;
    public String updatedAt;
    public double weight;
    public String weightUnit;

    /**
     * Builds a variant from one "variants" entry, reading the same snake_case keys that
     * toJsonObject writes. A field that is absent from the JSON is not flagged; it simply takes
     * the default of the opt* call that reads it. compare_at_price, image_id, option2 and option3
     * stay null when absent or JSON null.
     */
    public static TKShopifyVariant fromJson(JSONObject jsonVariant)
    {
        // A null entry yields null rather than an empty variant, so the result must be checked
        // before use.
        if (jsonVariant == null) {return null;}

        TKShopifyVariant variant = new TKShopifyVariant();
        variant.setBarcode(jsonVariant.optString("barcode"));
        // isNull is true both for a missing key and for JSON null, so either case ends as Java
        // null here; plain optString would return a non-null string instead.
        variant.setCompareAtPrice(jsonVariant.isNull("compare_at_price") ? null : jsonVariant.optString("compare_at_price"));
        variant.setCreatedAt(jsonVariant.optString("created_at"));
        variant.setFulfillmentService(jsonVariant.optString("fulfillment_service"));
        // optInt gives 0 for a missing or non-numeric value and coerces numeric strings, so
        // "grams": "250" becomes 250.
        variant.setGrams(jsonVariant.optInt("grams"));
        // A fractional number is truncated by optInt, so 12.7 would become 12.
        variant.setId(jsonVariant.optInt("id"));
        variant.setImageId(jsonVariant.isNull("image_id") ? null : jsonVariant.optString("image_id"));
        variant.setInventoryItemId(jsonVariant.optInt("inventory_item_id"));
        variant.setInventoryManagement(jsonVariant.optString("inventory_management"));
        variant.setInventoryPolicy(jsonVariant.optString("inventory_policy"));
        variant.setInventoryQuantity(jsonVariant.optInt("inventory_quantity"));
        variant.setOldInventoryQuantity(jsonVariant.optInt("old_inventory_quantity"));
        variant.setOption1(jsonVariant.optString("option1"));
        variant.setOption2(jsonVariant.isNull("option2") ? null : jsonVariant.optString("option2"));
        variant.setOption3(jsonVariant.isNull("option3") ? null : jsonVariant.optString("option3"));
        variant.setPosition(jsonVariant.optInt("position"));
        variant.setPrice(jsonVariant.optString("price"));
        // optLong keeps ids beyond the int range that optInt could not hold.
        variant.setProductId(jsonVariant.optLong("product_id"));
        // optBoolean is false when the key is missing and also accepts the strings "true" and
        // "false" in any case.
        variant.setRequiresShipping(jsonVariant.optBoolean("requires_shipping"));
        variant.setSku(jsonVariant.optString("sku"));
        variant.setTaxable(jsonVariant.optBoolean("taxable"));
        variant.setTitle(jsonVariant.optString("title"));
        variant.setUpdatedAt(jsonVariant.optString("updated_at"));
        // The explicit fallback of 0 matters because single-argument optDouble returns NaN for a
        // missing key, and a NaN weight would make the later put of "weight" in toJsonObject
        // throw.
        variant.setWeight(jsonVariant.optDouble("weight", 0));
        variant.setWeightUnit(jsonVariant.optString("weight_unit"));

        return variant;
    }

    /**
     * The variant must not be null; unlike fromJson there is no null check here. Every key written
     * is one fromJson reads, so toJsonObject(fromJson(x)) keeps these 25 fields, with any that
     * were missing now holding "", 0 or false, or left out where fromJson keeps null.
     */
    public static JSONObject toJsonObject(TKShopifyVariant variant) {
        // A fresh object is built on each call and returned even if one of the puts below fails.
        JSONObject json = new JSONObject();

        try {
            // With org.json, put with a null value removes the key instead of storing JSON null,
            // so any String field set to null through a setter is left out as well.
            json.put("barcode",variant.getBarcode());
            json.put("compare_at_price",variant.getCompareAtPrice());
            json.put("created_at",variant.getCreatedAt());
            json.put("fulfillment_service",variant.getFulfillmentService());
            json.put("grams",variant.getGrams());
            json.put("id",variant.getId());
            json.put("image_id",variant.getImageId());
            json.put("inventory_item_id",variant.getInventoryItemId());
            json.put("inventory_management",variant.getInventoryManagement());
            json.put("inventory_policy",variant.getInventoryPolicy());
            json.put("inventory_quantity",variant.getInventoryQuantity());
            json.put("old_inventory_quantity",variant.getOldInventoryQuantity());
            json.put("option1",variant.getOption1());
            json.put("option2",variant.getOption2());
            json.put("option3",variant.getOption3());
            json.put("position",variant.getPosition());
            json.put("price",variant.getPrice());
            json.put("product_id",variant.getProductId());
            json.put("requires_shipping",variant.isRequiresShipping());
            json.put("sku",variant.getSku());
            json.put("taxable",variant.isTaxable());
            json.put("title",variant.getTitle());
            json.put("updated_at",variant.getUpdatedAt());
            // put with a double throws JSONException for NaN or infinity, which skips weight_unit
            // because it is the last key.
            json.put("weight",variant.getWeight());
            json.put("weight_unit",variant.getWeightUnit());
        } catch (JSONException e) {
            // The exception is only printed, so the caller gets the keys written before the
            // failing put with no sign that any are missing.
            e.printStackTrace();
        }

        return json;
    }



    public String getBarcode()
    {
        return barcode;
    }

    public String getCompareAtPrice()
    {
        return compareAtPrice;
    }

    public String getCreatedAt()
    {
        return createdAt;
    }

    public String getFulfillmentService()
    {
        return fulfillmentService;
    }

    public int getGrams()
    {
        return grams;
    }

    public int getId()
    {
        return id;
    }

    /**
     * Declared as Object though the field is a String; toJsonObject passes the value through the
     * same put(String, Object) overload used for the String getters, so the JSON output is
     * unchanged. The same holds for getInventoryManagement, getOption2 and getOption3.
     */
    public Object getImageId()
    {
        return imageId;
    }

    public int getInventoryItemId()
    {
        return inventoryItemId;
    }

    public Object getInventoryManagement()
    {
        return inventoryManagement;
    }

    public String getInventoryPolicy()
    {
        return inventoryPolicy;
    }

    public int getInventoryQuantity()
    {
        return inventoryQuantity;
    }

    public int getOldInventoryQuantity()
    {
        return oldInventoryQuantity;
    }

    public String getOption1()
    {
        return option1;
    }

    public Object getOption2()
    {
        return option2;
    }

    public Object getOption3()
    {
        return option3;
    }

    public int getPosition()
    {
        return position;
    }

    public String getPrice()
    {
        return price;
    }

    /**
     * Returned as long, so toJsonObject uses the long overload of put and large ids are written
     * without loss.
     */
    public long getProductId()
    {
        return productId;
    }

    public String getSku()
    {
        return sku;
    }

    public String getTitle()
    {
        return title;
    }

    public String getUpdatedAt()
    {
        return updatedAt;
    }

    public double getWeight()
    {
        return weight;
    }

    public String getWeightUnit()
    {
        return weightUnit;
    }

    /**
     * The boolean getters use the is prefix; toJsonObject calls them for requires_shipping and
     * taxable.
     */
    public boolean isRequiresShipping()
    {
        return requiresShipping;
    }

    public boolean isTaxable()
    {
        return taxable;
    }

    /**
     * Setters store the value as given with no checks; fromJson sets every field through them.
     */
    public void setBarcode(String barcode)
    {
        this.barcode = barcode;
    }

    public void setCompareAtPrice(String compareAtPrice)
    {
        this.compareAtPrice = compareAtPrice;
    }

    public void setCreatedAt(String createdAt)
    {
        this.createdAt = createdAt;
    }

    public void setFulfillmentService(String fulfillmentService)
    {
        this.fulfillmentService = fulfillmentService;
    }

    public void setGrams(int grams)
    {
        this.grams = grams;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public void setImageId(String imageId)
    {
        this.imageId = imageId;
    }

    public void setInventoryItemId(int inventoryItemId)
    {
        this.inventoryItemId = inventoryItemId;
    }

    public void setInventoryManagement(String inventoryManagement)
    {
        this.inventoryManagement = inventoryManagement;
    }

    public void setInventoryPolicy(String inventoryPolicy)
    {
        this.inventoryPolicy = inventoryPolicy;
    }

    public void setInventoryQuantity(int inventoryQuantity)
    {
        this.inventoryQuantity = inventoryQuantity;
    }

    public void setOldInventoryQuantity(int oldInventoryQuantity)
    {
        this.oldInventoryQuantity = oldInventoryQuantity;
    }

    public void setOption1(String option1)
    {
        this.option1 = option1;
    }

    public void setOption2(String option2)
    {
        this.option2 = option2;
    }

    public void setOption3(String option3)
    {
        this.option3 = option3;
    }

    public void setPosition(int position)
    {
        this.position = position;
    }

    public void setPrice(String price)
    {
        this.price = price;
    }

    public void setProductId(long productId)
    {
        this.productId = productId;
    }

    public void setRequiresShipping(boolean requiresShipping)
    {
        this.requiresShipping = requiresShipping;
    }

    public void setSku(String sku)
    {
        this.sku = sku;
    }

    public void setTaxable(boolean taxable)
    {
        this.taxable = taxable;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public void setUpdatedAt(String updatedAt)
    {
        this.updatedAt = updatedAt;
    }

    /**
     * Any double is accepted here, including NaN, which toJsonObject cannot write.
     */
    public void setWeight(double weight)
    {
        this.weight = weight;
    }

    /**
     * weightUnit is kept separate from weight and is never used to convert it; grams is stored
     * independently too.
     */
    public void setWeightUnit(String weightUnit)
    {
        this.weightUnit = weightUnit;
    }
}
