package app.realm.proxy;

import io.realm.RealmList;

/**
 * Accessors the proxy overrides; id, position and productId are int, so null cannot pass through
 * them.
 */
public interface ShopifyOptionRealmInterface {

    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public int realmGet$position();
    public void realmSet$position(int value);
    public int realmGet$productId();
    public void realmSet$productId(int value);
    public RealmList<String> realmGet$values();
    public void realmSet$values(RealmList<String> value);
}
