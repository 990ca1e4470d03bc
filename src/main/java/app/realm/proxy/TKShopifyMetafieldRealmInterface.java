/*
 * Declares the accessor pairs for the ten stored metafield fields that TKShopifyMetafieldProxy
 * implements: each getter has a setter of the same type, with id as the only int pair and the
 * other nine as String pairs.
 */
package app.realm.proxy;

public interface TKShopifyMetafieldRealmInterface {
    public String realmGet$createdAt();
    public void realmSet$createdAt(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    /**
     * id is a primitive int, so it has no null state, unlike the String fields whose setters
     * accept null.
     */
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$key();
    public void realmSet$key(String value);
    public String realmGet$namespace();
    public void realmSet$namespace(String value);
    public String realmGet$ownerId();
    public void realmSet$ownerId(String value);
    public String realmGet$ownerResource();
    public void realmSet$ownerResource(String value);
    public String realmGet$updatedAt();
    public void realmSet$updatedAt(String value);
    public String realmGet$value();
    public void realmSet$value(String value);
    public String realmGet$valueType();
    public void realmSet$valueType(String value);
}
