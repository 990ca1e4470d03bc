/*
 * Declares a getter and a setter for each stored article field, so code reads and writes an
 * article through these methods. The image is a linked TKArticleImage, while imageBytes holds raw
 * image data in the article itself.
 */
package app.realm.proxy;

import tk.misalia.is.teogkaffi.realmDb.TKArticleImage;

/**
 * Accessor pairs for each stored article field.
 */
public interface ShopifyArticleRealmInterface {
    String realmGet$author();
    void realmSet$author(String value);
    int realmGet$blogId();
    void realmSet$blogId(int value);
    String realmGet$bodyHtml();
    void realmSet$bodyHtml(String value);
    String realmGet$createdAt();
    void realmSet$createdAt(String value);
    String realmGet$handle();
    void realmSet$handle(String value);
    int realmGet$id();
    void realmSet$id(int value);
    TKArticleImage realmGet$image();
    void realmSet$image(TKArticleImage value);
    /**
     * These bytes are what ArticleInfoFragment passes to Glide for the article's image view.
     */
    byte[] realmGet$imageBytes();
    void realmSet$imageBytes(byte[] value);
    String realmGet$publishedAt();
    void realmSet$publishedAt(String value);
    String realmGet$src();
    void realmSet$src(String value);
    String realmGet$summaryHtml();
    void realmSet$summaryHtml(String value);
    /**
     * Tags are kept as one string; ArticlesViewModel selects the articles whose tags contain
     * mobileapp_.
     */
    String realmGet$tags();
    void realmSet$tags(String value);
    String realmGet$templateSuffix();
    void realmSet$templateSuffix(String value);
    String realmGet$title();
    void realmSet$title(String value);
    String realmGet$updatedAt();
    void realmSet$updatedAt(String value);
    long realmGet$updatedAtLong();
    void realmSet$updatedAtLong(long value);
    int realmGet$userId();
    void realmSet$userId(int value);
}
