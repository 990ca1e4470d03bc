package app.realm.proxy;

/**
 * Accessor pairs for the stored product image fields; the product backlinks have none.
 */
public interface ImageRealmInterface {
    String realmGet$createdAt();
    void realmSet$createdAt(String value);
    int realmGet$height();
    void realmSet$height(int value);
    int realmGet$id();
    void realmSet$id(int value);
    int realmGet$position();
    void realmSet$position(int value);
    long realmGet$productId();
    void realmSet$productId(long value);
    String realmGet$src();
    void realmSet$src(String value);
    String realmGet$updatedAt();
    void realmSet$updatedAt(String value);
    int realmGet$width();
    void realmSet$width(int value);
}
