/*
 * Declares get and set accessor pairs for a variant record, using String for most text and price
 * values, int for counts and weights, long only for productId, and boolean for two flags.
 */
package app.realm.proxy;

public interface VariantRealmInterface {
    String realmGet$barcode();

    void realmSet$barcode(String value);

    String realmGet$compareAtPrice();

    void realmSet$compareAtPrice(String value);

    String realmGet$createdAt();

    void realmSet$createdAt(String value);

    String realmGet$fulfillmentService();

    void realmSet$fulfillmentService(String value);

    int realmGet$grams();

    void realmSet$grams(int value);

    /**
     * id and inventoryItemId are int, so values above 2147483647 cannot be held, unlike productId,
     * which is long.
     */
    int realmGet$id();

    void realmSet$id(int value);

    String realmGet$imageId();

    void realmSet$imageId(String value);

    int realmGet$inventoryItemId();

    void realmSet$inventoryItemId(int value);

    String realmGet$inventoryManagement();

    void realmSet$inventoryManagement(String value);

    String realmGet$inventoryPolicy();

    void realmSet$inventoryPolicy(String value);

    int realmGet$inventoryQuantity();

    void realmSet$inventoryQuantity(int value);

    int realmGet$oldInventoryQuantity();

    void realmSet$oldInventoryQuantity(int value);

    /**
     * option1 to option3 are three fixed String slots, so a fourth value has no accessor here.
     */
    String realmGet$option1();

    void realmSet$option1(String value);

    String realmGet$option2();

    void realmSet$option2(String value);

    String realmGet$option3();

    void realmSet$option3(String value);

    int realmGet$position();

    void realmSet$position(int value);

    /**
     * price and compareAtPrice are Strings, so comparing or summing them needs parsing first.
     */
    String realmGet$price();

    void realmSet$price(String value);

    long realmGet$productId();

    void realmSet$productId(long value);

    boolean realmGet$requiresShipping();

    void realmSet$requiresShipping(boolean value);

    String realmGet$sku();

    void realmSet$sku(String value);

    boolean realmGet$taxable();

    void realmSet$taxable(boolean value);

    String realmGet$title();

    void realmSet$title(String value);

    String realmGet$updatedAt();

    void realmSet$updatedAt(String value);

    /**
     * weight is an int, so fractional weights cannot be stored; weightUnit is a separate String.
     */
    int realmGet$weight();

    void realmSet$weight(int value);

    String realmGet$weightUnit();

    void realmSet$weightUnit(String value);
}
