package app.realm.proxy;

import io.realm.RealmList;

/**
 * Accessors the proxy overrides; id and productId are long and position int, so null cannot pass
 * through them.
 */
public interface ShopifyOptionRealmInterface {

    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public int realmGet$position();
    public void realmSet$position(int value);
    public long realmGet$productId();
    public void realmSet$productId(long value);
    public RealmList<String> realmGet$values();
    public void realmSet$values(RealmList<String> value);
}
