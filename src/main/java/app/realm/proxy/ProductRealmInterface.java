/*
 * Declares get and set accessors for a product record: string fields, one single image, lists of
 * images, metafields, options and variants, and updatedAt held both as a String and as a long.
 */
package app.realm.proxy;

import io.realm.RealmList;
import tk.misalia.is.teogkaffi.realmDb.TKShopifyImage;
import tk.misalia.is.teogkaffi.realmDb.TKShopifyMetafield;
import tk.misalia.is.teogkaffi.realmDb.TKShopifyOption;
import tk.misalia.is.teogkaffi.realmDb.TKShopifyVariant;

/**
 * Getter and setter pairs, named realmGet$ and realmSet$, for each stored product field; list
 * fields use RealmList of the element type.
 */
public interface ProductRealmInterface {
    String realmGet$bodyHtml();

    void realmSet$bodyHtml(String value);

    String realmGet$createdAt();

    void realmSet$createdAt(String value);

    String realmGet$handle();

    void realmSet$handle(String value);

    /**
     * image returns a single TKShopifyImage, separate from the images list below; nothing in this
     * interface ties the two together.
     */
    TKShopifyImage realmGet$image();

    void realmSet$image(TKShopifyImage value);

    /**
     * List fields are read as a RealmList and set by passing a whole RealmList, not by adding
     * single items.
     */
    RealmList<TKShopifyImage> realmGet$images();

    void realmSet$images(RealmList<TKShopifyImage> value);

    RealmList<TKShopifyMetafield> realmGet$metafields();

    void realmSet$metafields(RealmList<TKShopifyMetafield> value);

    RealmList<TKShopifyOption> realmGet$options();

    void realmSet$options(RealmList<TKShopifyOption> value);

    String realmGet$productType();

    void realmSet$productType(String value);

    String realmGet$publishedAt();

    void realmSet$publishedAt(String value);

    String realmGet$publishedScope();

    void realmSet$publishedScope(String value);

    String realmGet$tags();

    void realmSet$tags(String value);

    String realmGet$templateSuffix();

    void realmSet$templateSuffix(String value);

    String realmGet$title();

    void realmSet$title(String value);

    String realmGet$updatedAt();

    void realmSet$updatedAt(String value);

    /**
     * updatedAtLong has its own setter apart from realmSet$updatedAt, so callers that rely on both
     * values must set both.
     */
    long realmGet$updatedAtLong();

    void realmSet$updatedAtLong(long value);

    RealmList<TKShopifyVariant> realmGet$variants();

    void realmSet$variants(RealmList<TKShopifyVariant> value);

    String realmGet$vendor();

    void realmSet$vendor(String value);

    String realmGet$pKey();

    void realmSet$pKey(String value);

    String realmGet$id();

    void realmSet$id(String value);
}
