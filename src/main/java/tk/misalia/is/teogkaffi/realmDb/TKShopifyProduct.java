/*
 * Stores one shop product as a Realm object keyed by its id and converts it to and from org.json.
 * fromJson reads scalar keys with optString and builds the image and image list through
 * TKShopifyImage.fromJson. Only for an "OfferProduct" pKey does it also build the variant list
 * through TKShopifyVariant.fromJson, and it skips any null results. toJsonObject writes the same
 * keys back, adding "images", "options" and "variants" only when their lists are non-empty. pKey,
 * updatedAtLong and metafields are kept on the object but written as keys by neither mapping.
 * Every getter and setter routes through the realmGet$/realmSet$ pairs that implement
 * ProductRealmInterface.
 */
package tk.misalia.is.teogkaffi.realmDb;

import app.util.DateConverter;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import app.realm.proxy.ProductRealmInterface;
import io.realm.annotations.PrimaryKey;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TKShopifyProduct extends RealmObject implements ProductRealmInterface {
    public String bodyHtml;
    public String createdAt;
    public String handle;
    /**
     * Realm keeps primary keys unique, so stored products must differ in id. fromJson fills it
     * with optString, so a numeric id such as 123 becomes "123".
     */
    @PrimaryKey
    public String id;
    public TKShopifyImage image;
    public RealmList<TKShopifyImage> images;
    public RealmList<TKShopifyMetafield> metafields;
    public RealmList<TKShopifyOption> options;

    /**
     * The tag passed to fromJson or to the pKey constructor. It is copied from the enclosing
     * TKShopifyOffersResponse when the product is parsed through it.
     */
    public String pKey;

    public String productType;
    public String publishedAt;
    public String publishedScope;
    public String tags;
    public String templateSuffix;
    public String title;
    public String updatedAt;
    /**
     * Derived in fromJson from the same updated_at text as updatedAt, via DateConverter.toMillis.
     * toJsonObject does not write it, so it is only set again by parsing or by its setter.
     */
    public long updatedAtLong;
    public RealmList<TKShopifyVariant> variants;
    public String vendor;

    /**
     * Each getter delegates to its realmGet$ method, so a proxy override of that method also
     * serves the public getter.
     */
    public String getBodyHtml() {
        return this.realmGet$bodyHtml();
    }

    public String getCreatedAt() {
        return this.realmGet$createdAt();
    }

    public String getHandle() {
        return this.realmGet$handle();
    }

    public String getId() {
        return this.realmGet$id();
    }

    public TKShopifyImage getImage() {
        return this.realmGet$image();
    }

    public RealmList<TKShopifyImage> getImages() {
        return this.realmGet$images();
    }

    public RealmList<TKShopifyMetafield> getMetafields() {
        return this.realmGet$metafields();
    }

    public RealmList<TKShopifyOption> getOptions() {
        return this.realmGet$options();
    }

    public String getProductType() {
        return this.realmGet$productType();
    }

    public Object getPublishedAt() {
        return this.realmGet$publishedAt();
    }

    public String getPublishedScope() {
        return this.realmGet$publishedScope();
    }

    public String getTags() {
        return this.realmGet$tags();
    }

    public String getTemplateSuffix() {
        return this.realmGet$templateSuffix();
    }

    public String getTitle() {
        return this.realmGet$title();
    }

    public String getUpdatedAt() {
        return this.realmGet$updatedAt();
    }

    public long getUpdatedAtLong() {
        return this.realmGet$updatedAtLong();
    }

    public RealmList<TKShopifyVariant> getVariants() {
        return this.realmGet$variants();
    }

    public String getVendor() {
        return this.realmGet$vendor();
    }

    public String getpKey() {
        return this.realmGet$pKey();
    }

    public void setBodyHtml(String bodyHtml) {
        this.realmSet$bodyHtml(bodyHtml);
    }

    public void setCreatedAt(String createdAt) {
        this.realmSet$createdAt(createdAt);
    }

    public void setHandle(String handle) {
        this.realmSet$handle(handle);
    }

    public void setId(String id) {
        this.realmSet$id(id);
    }

    public void setImage(TKShopifyImage image) {
        this.realmSet$image(image);
    }

    public void setImages(RealmList<TKShopifyImage> images) {
        this.realmSet$images(images);
    }

    /**
     * Appends one metafield to the current list instead of replacing it. metafields must already
     * hold a list, such as one given to setMetafields; on a product built by fromJson it is still
     * null.
     */
    public void setMetafield(TKShopifyMetafield metafield) {
        realmGet$metafields().add(metafield);
    }

    public void setMetafields(RealmList<TKShopifyMetafield> metafields) {
        this.realmSet$metafields(metafields);
    }

    public void setOptions(RealmList<TKShopifyOption> options) {
        this.realmSet$options(options);
    }

    public void setProductType(String productType) {
        this.realmSet$productType(productType);
    }

    public void setPublishedAt(String publishedAt) {
        this.realmSet$publishedAt(publishedAt);
    }

    public void setPublishedScope(String publishedScope) {
        this.realmSet$publishedScope(publishedScope);
    }

    public void setTags(String tags) {
        this.realmSet$tags(tags);
    }

    public void setTemplateSuffix(String templateSuffix) {
        this.realmSet$templateSuffix(templateSuffix);
    }

    public void setTitle(String title) {
        this.realmSet$title(title);
    }

    public void setUpdatedAt(String updatedAt) {
        this.realmSet$updatedAt(updatedAt);
    }

    public void setUpdatedAtLong(long updatedAtLong) {
        this.realmSet$updatedAtLong(updatedAtLong);
    }

    public void setVariants(RealmList<TKShopifyVariant> variants) {
        this.realmSet$variants(variants);
    }

    public void setVendor(String vendor) {
        this.realmSet$vendor(vendor);
    }

    /**
     * Leaves pKey null; fromJson uses the pKey constructor instead.
     */
    public TKShopifyProduct() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public TKShopifyProduct(String pKey) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.realmSet$pKey(pKey);
    }

    /* Records how to set fields of a TKShopifyProduct object from a JSON Object. */
    public static TKShopifyProduct fromJson(JSONObject jsonObject, String pKey) {
        // Returning null here lets TKShopifyOffersResponse.fromJson skip array entries that are
        // not objects.
        if (jsonObject == null) {
            return null;
        }

        // pKey must be non-null, because it is later compared with "OfferProduct" by calling
        // equals on pKey itself.
        TKShopifyProduct tkShopifyProduct = new TKShopifyProduct(pKey);
        // Both lists are created up front but attached only when their JSON arrays exist, so
        // images and variants stay null when "images" or "variants" is absent.
        RealmList<TKShopifyImage> tkShopifyImageRealmList = new RealmList<>();
        RealmList<TKShopifyVariant> tkShopifyVariantRealmList = new RealmList<>();
        tkShopifyProduct.realmSet$bodyHtml(jsonObject.optString("body_html"));
        tkShopifyProduct.realmSet$createdAt(jsonObject.optString("created_at"));
        tkShopifyProduct.realmSet$handle(jsonObject.optString("handle"));
        tkShopifyProduct.realmSet$id(jsonObject.optString("id"));

        // image is whatever TKShopifyImage.fromJson returns for the "image" value. optJSONObject
        // passes null when the key is missing or is not an object.
        tkShopifyProduct.realmSet$image(TKShopifyImage.fromJson(jsonObject.optJSONObject("image")));

        JSONArray imagesJSON = jsonObject.optJSONArray("images");
        if (imagesJSON != null) {
            for (int i = 0; i < imagesJSON.length(); i++) {
                TKShopifyImage tkShopifyImage = TKShopifyImage.fromJson(imagesJSON.optJSONObject(i));
                // Null results from TKShopifyImage.fromJson are dropped, so the list can be
                // shorter than the array but keeps array order.
                if (tkShopifyImage == null)
                    continue;
                tkShopifyImageRealmList.add(tkShopifyImage);
            }
            // An "images" array that is present but empty still sets an empty, non-null list.
            tkShopifyProduct.setImages(tkShopifyImageRealmList);
        }

        // Options are looked up but not parsed into the product.
        jsonObject.optJSONArray("options");

        tkShopifyProduct.realmSet$productType(jsonObject.optString("product_type"));
        tkShopifyProduct.realmSet$publishedAt(jsonObject.optString("published_at"));
        tkShopifyProduct.realmSet$publishedScope(jsonObject.optString("published_scope"));
        tkShopifyProduct.realmSet$tags(jsonObject.optString("tags"));
        tkShopifyProduct.realmSet$templateSuffix(jsonObject.optString("template_suffix"));
        tkShopifyProduct.realmSet$title(jsonObject.optString("title"));
        tkShopifyProduct.realmSet$updatedAt(jsonObject.optString("updated_at"));
        // Reads "updated_at" a second time to keep a millisecond form beside the string. Whatever
        // DateConverter.toMillis returns for that text is stored as is.
        tkShopifyProduct.realmSet$updatedAtLong(DateConverter.toMillis(jsonObject.optString("updated_at")));

        // Variants are only read for offer products.
        if (pKey.equals("OfferProduct")) {
            // Only a pKey equal by value to TKShopifyOffersResponse.OfferProduct reaches this
            // point. A PrineTecProduct key leaves variants null.
            JSONArray variantsJSON = jsonObject.optJSONArray("variants");
            if (variantsJSON != null) {
                for (int i = 0; i < variantsJSON.length(); i++) {
                    TKShopifyVariant tkShopifyVariant = TKShopifyVariant.fromJson(variantsJSON.optJSONObject(i));
                    if (tkShopifyVariant == null)
                        continue;
                    tkShopifyVariantRealmList.add(tkShopifyVariant);
                }
                // As with images, a present but empty "variants" array leaves an empty list, and
                // entries for which TKShopifyVariant.fromJson returns null are skipped.
                tkShopifyProduct.setVariants(tkShopifyVariantRealmList);
            }
        }

        tkShopifyProduct.realmSet$vendor(jsonObject.optString("vendor"));

        return tkShopifyProduct;
    }

    /* Records how to map a TKShopifyProduct object to a JSON object. */
    public static JSONObject toJsonObject(TKShopifyProduct tkShopifyProduct) {
        // The argument must be non-null, since every field is read from it without a check. Keys
        // mirror fromJson, but pKey, updatedAtLong and metafields are not written.
        JSONObject tkShopifyProductJSON = new JSONObject();
        try {
            tkShopifyProductJSON.put("body_html", tkShopifyProduct.realmGet$bodyHtml());
            tkShopifyProductJSON.put("created_at", tkShopifyProduct.realmGet$createdAt());
            tkShopifyProductJSON.put("handle", tkShopifyProduct.realmGet$handle());
            tkShopifyProductJSON.put("id", tkShopifyProduct.realmGet$id());
            // Written without a null check. What "image" holds for a null image depends on
            // TKShopifyImage.toJsonObject.
            tkShopifyProductJSON.put("image", TKShopifyImage.toJsonObject(tkShopifyProduct.realmGet$image()));

            // Images go out only for a non-empty list, so a null list and an empty list both leave
            // out the "images" key.
            if (tkShopifyProduct.realmGet$images() != null && tkShopifyProduct.realmGet$images().size() > 0) {
                JSONArray tkShopifyImagesJSONArray = new JSONArray();
                for (TKShopifyImage tkShopifyImage : (RealmList<TKShopifyImage>) tkShopifyProduct.realmGet$images()) {
                    JSONObject tkShopifyImageJSON = TKShopifyImage.toJsonObject(tkShopifyImage);
                    tkShopifyImagesJSONArray.put(tkShopifyImageJSON);
                }
                tkShopifyProductJSON.put("images", tkShopifyImagesJSONArray);
            }

            // Options are written when set through setOptions, even though fromJson never fills
            // them. A product straight from fromJson therefore has no "options" key.
            if (tkShopifyProduct.realmGet$options() != null && tkShopifyProduct.realmGet$options().size() > 0) {
                JSONArray tkShopifyOptionsJSONArray = new JSONArray();
                for (TKShopifyOption tkShopifyOption : (RealmList<TKShopifyOption>) tkShopifyProduct.realmGet$options()) {
                    JSONObject tkShopifyOptionJSON = TKShopifyOption.toJsonObject(tkShopifyOption);
                    tkShopifyOptionsJSONArray.put(tkShopifyOptionJSON);
                }
                tkShopifyProductJSON.put("options", tkShopifyOptionsJSONArray);
            }

            tkShopifyProductJSON.put("product_type", tkShopifyProduct.realmGet$productType());
            tkShopifyProductJSON.put("published_at", tkShopifyProduct.realmGet$publishedAt());
            tkShopifyProductJSON.put("published_scope", tkShopifyProduct.realmGet$publishedScope());
            tkShopifyProductJSON.put("tags", tkShopifyProduct.realmGet$tags());
            tkShopifyProductJSON.put("template_suffix", tkShopifyProduct.realmGet$templateSuffix());
            tkShopifyProductJSON.put("title", tkShopifyProduct.realmGet$title());
            tkShopifyProductJSON.put("updated_at", tkShopifyProduct.realmGet$updatedAt());

            // Variants follow the same non-empty rule. A product parsed under PrineTecProduct,
            // whose variants stay null, has no "variants" key.
            if (tkShopifyProduct.realmGet$variants() != null && tkShopifyProduct.realmGet$variants().size() > 0) {
                JSONArray tkShopifyVariantsJSONArray = new JSONArray();
                for (TKShopifyVariant tkShopifyVariant : (RealmList<TKShopifyVariant>) tkShopifyProduct.realmGet$variants()) {
                    JSONObject tkShopifyVariantJSON = TKShopifyVariant.toJsonObject(tkShopifyVariant);
                    tkShopifyVariantsJSONArray.put(tkShopifyVariantJSON);
                }
                tkShopifyProductJSON.put("variants", tkShopifyVariantsJSONArray);
            }

            tkShopifyProductJSON.put("vendor", tkShopifyProduct.realmGet$vendor());
        } catch (JSONException e) {
            // A JSONException ends the remaining puts, prints the trace and returns the keys
            // written so far.
            e.printStackTrace();
        }
        return tkShopifyProductJSON;
    }

    /**
     * Plain field reads that satisfy ProductRealmInterface. The raw RealmList return types are
     * handed out as typed lists by the getters and cast in toJsonObject's loops.
     */
    @Override
    public String realmGet$bodyHtml() {
        return this.bodyHtml;
    }

    @Override
    public String realmGet$createdAt() {
        return this.createdAt;
    }

    @Override
    public String realmGet$handle() {
        return this.handle;
    }

    @Override
    public String realmGet$id() {
        return this.id;
    }

    @Override
    public TKShopifyImage realmGet$image() {
        return this.image;
    }

    @Override
    public RealmList realmGet$images() {
        return this.images;
    }

    @Override
    public RealmList realmGet$metafields() {
        return this.metafields;
    }

    @Override
    public RealmList realmGet$options() {
        return this.options;
    }

    @Override
    public String realmGet$pKey() {
        return this.pKey;
    }

    @Override
    public String realmGet$productType() {
        return this.productType;
    }

    @Override
    public String realmGet$publishedAt() {
        return this.publishedAt;
    }

    @Override
    public String realmGet$publishedScope() {
        return this.publishedScope;
    }

    @Override
    public String realmGet$tags() {
        return this.tags;
    }

    @Override
    public String realmGet$templateSuffix() {
        return this.templateSuffix;
    }

    @Override
    public String realmGet$title() {
        return this.title;
    }

    @Override
    public String realmGet$updatedAt() {
        return this.updatedAt;
    }

    @Override
    public long realmGet$updatedAtLong() {
        return this.updatedAtLong;
    }

    @Override
    public RealmList realmGet$variants() {
        return this.variants;
    }

    @Override
    public String realmGet$vendor() {
        return this.vendor;
    }

    /**
     * Plain field writes. On an instance of this class, the list setters store the very list
     * given, so later changes to that list show on the product.
     */
    @Override
    public void realmSet$bodyHtml(String value) {
        this.bodyHtml = value;
    }

    @Override
    public void realmSet$createdAt(String value) {
        this.createdAt = value;
    }

    @Override
    public void realmSet$handle(String value) {
        this.handle = value;
    }

    @Override
    public void realmSet$id(String value) {
        this.id = value;
    }

    @Override
    public void realmSet$image(TKShopifyImage value) {
        this.image = value;
    }

    @Override
    public void realmSet$images(RealmList value) {
        this.images = value;
    }

    @Override
    public void realmSet$metafields(RealmList value) {
        this.metafields = value;
    }

    @Override
    public void realmSet$options(RealmList value) {
        this.options = value;
    }

    @Override
    public void realmSet$pKey(String value) {
        this.pKey = value;
    }

    @Override
    public void realmSet$productType(String value) {
        this.productType = value;
    }

    @Override
    public void realmSet$publishedAt(String value) {
        this.publishedAt = value;
    }

    @Override
    public void realmSet$publishedScope(String value) {
        this.publishedScope = value;
    }

    @Override
    public void realmSet$tags(String value) {
        this.tags = value;
    }

    @Override
    public void realmSet$templateSuffix(String value) {
        this.templateSuffix = value;
    }

    @Override
    public void realmSet$title(String value) {
        this.title = value;
    }

    @Override
    public void realmSet$updatedAt(String value) {
        this.updatedAt = value;
    }

    /**
     * updatedAtLong can be set here independently of updatedAt, so the two stay in step only when
     * fromJson sets them.
     */
    @Override
    public void realmSet$updatedAtLong(long value) {
        this.updatedAtLong = value;
    }

    @Override
    public void realmSet$variants(RealmList value) {
        this.variants = value;
    }

    @Override
    public void realmSet$vendor(String value) {
        this.vendor = value;
    }
}
