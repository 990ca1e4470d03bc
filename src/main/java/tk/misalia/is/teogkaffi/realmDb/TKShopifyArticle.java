/*
 * Represents one blog article as a Realm object with an integer primary key, a linked
 * TKArticleImage and stored imageBytes. fromJson maps snake_case keys onto the fields, rejects any
 * article without an image object and derives updatedAtLong from updated_at; toJsonObject writes
 * the keys back. compareTo orders articles by a numeric tag and breaks ties with updatedAtLong, so
 * that field must be filled before sorting. The getters and setters wrap the realmGet$ and
 * realmSet$ accessors, which the JSON methods and compareTo also use.
 */
package tk.misalia.is.teogkaffi.realmDb;

import app.util.DateConverter;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.realm.proxy.ShopifyArticleRealmInterface;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/***
* The Shopify Blog Article
***/ 

public class TKShopifyArticle extends RealmObject implements ShopifyArticleRealmInterface, Comparable<TKShopifyArticle> {

    public String author;

    public int blogId;

    public String bodyHtml;

    public String createdAt;

    public String handle;

    @PrimaryKey
    public int id;

    public TKArticleImage image;

    /**
     * Raw image data, added in schema version 4; neither JSON method reads or writes it, so only
     * setImageBytes fills it.
     */
    public byte[] imageBytes;

    public String publishedAt;

    /**
     * Also added in version 4 and also outside the JSON mapping, so only setSrc fills it.
     */
    public String src;

    public String summaryHtml;

    /**
     * The raw tags string; compareTo searches it for the mobileapp_ number.
     */
    public String tags;

    public String templateSuffix;

    public String title;

    public String updatedAt;

    /**
     * Holds the value DateConverter.toMillis gives for updated_at; it was added in schema version
     * 2, compareTo uses it to break ties, and toJsonObject does not write it.
     */
    public long updatedAtLong;

    public int userId;

    /**
     * A managed proxy has its Realm context injected here; an instance built by fromJson skips
     * this step.
     */
    public TKShopifyArticle() {
        if (this instanceof RealmObjectProxy) ((RealmObjectProxy) this).realm$injectObjectContext();
    }

    /**
     * Articles are ordered by the number in the first "mobileapp_<digits>" tag, smallest first.
     * For example, tags "news, mobileapp_2" against "mobileapp_10" compare 2 with 10, so this
     * article comes first. An article with no such tag comes after every article that has one,
     * and two such articles compare equal.
     */
    @Override
    public int compareTo(TKShopifyArticle another) {

        try {
            // The pattern is compiled again on every call. find takes the first match, and
            // replaceAll strips the prefix to leave only digits, so "mobileapp_12, mobileapp_3"
            // yields 12.
            Pattern pattern = Pattern.compile("mobileapp_\\d+");

            Matcher matcherOrder1 = pattern.matcher(realmGet$tags());
            if (matcherOrder1.find()) {

                // Integer.valueOf throws a NumberFormatException for a digit run beyond int range,
                // and the catch below handles it.
                int order1 = Integer.valueOf(matcherOrder1.group(0).replaceAll("[^0-9]", ""));

                Matcher matcherOrder2 = pattern.matcher(another.realmGet$tags());
                if (matcherOrder2.find()) {

                    int order2 = Integer.valueOf(matcherOrder2.group(0).replaceAll("[^0-9]", ""));

                    // When the tag numbers are equal, the more recently updated article comes
                    // first because the arguments are swapped: this at 2000 and another at 1000
                    // give Long.compare(1000, 2000), which is -1.
                    if (order1 == order2) {
                        return Long.compare(another.realmGet$updatedAtLong(), this.realmGet$updatedAtLong());
                    } else {
                        return Integer.compare(order1, order2);
                    }
                }

            }
            // Reached when at least one side has no tag. The negation turns having a tag into
            // false, and false sorts before true, so tagged against untagged gives -1, untagged
            // against tagged gives 1, and two untagged articles give 0.
            return Boolean.compare(!pattern.matcher(realmGet$tags()).find(),
                    !pattern.matcher(another.realmGet$tags()).find());

        } catch (Exception e) {
            // A null tags string on either side makes matcher throw; the exception is printed and
            // Integer.MAX_VALUE is returned, which places this article after another.
            e.printStackTrace();
            return Integer.MAX_VALUE;
        }
    }

    /**
     * Returns null for null input and also when "image" is missing or is not an object, so callers
     * such as TKShopifyBlogResponse.fromJson drop that article. Any other missing key becomes an
     * empty string or 0.
     */
    public static TKShopifyArticle fromJson(JSONObject jsonObject) {

        if (jsonObject == null) return null;
        TKShopifyArticle shopifyArticle = new TKShopifyArticle();

        shopifyArticle.realmSet$author(jsonObject.optString("author"));
        shopifyArticle.realmSet$blogId(jsonObject.optInt("blog_id"));
        shopifyArticle.realmSet$bodyHtml(jsonObject.optString("body_html"));
        shopifyArticle.realmSet$createdAt(jsonObject.optString("created_at"));
        shopifyArticle.realmSet$handle(jsonObject.optString("handle"));
        shopifyArticle.realmSet$id(jsonObject.optInt("id"));

        if (TKArticleImage.fromJson(jsonObject.optJSONObject("image")) == null)
            return null;

        // The image is parsed a second time for storage, and the instance built by the check above
        // is not kept.
        shopifyArticle.realmSet$image(TKArticleImage.fromJson(jsonObject.optJSONObject("image")));

        shopifyArticle.realmSet$publishedAt(jsonObject.optString("published_at"));
        shopifyArticle.realmSet$summaryHtml(jsonObject.optString("summary_html"));
        shopifyArticle.realmSet$tags(jsonObject.optString("tags"));
        shopifyArticle.realmSet$templateSuffix(jsonObject.optString("template_suffix"));
        shopifyArticle.realmSet$title(jsonObject.optString("title"));
        shopifyArticle.realmSet$updatedAt(jsonObject.optString("updated_at"));

        // updated_at is read again and passed to DateConverter.toMillis so that compareTo can
        // compare times as numbers rather than strings.
        shopifyArticle.realmSet$updatedAtLong(DateConverter.toMillis(jsonObject.optString("updated_at")));

        shopifyArticle.realmSet$userId(jsonObject.optInt("user_id"));

        return shopifyArticle;

    }

    /**
     * Writes the keys fromJson reads but leaves out updatedAtLong, imageBytes and src; fromJson
     * rebuilds updatedAtLong from updated_at. The image must be non-null, because
     * TKArticleImage.toJsonObject reads its fields and only JSONException is caught here. A null
     * string drops its key, since JSONObject.put removes a key given null.
     */
    public static JSONObject toJsonObject(TKShopifyArticle shopifyArticle) {

        JSONObject jsonObject = new JSONObject();

        try {

            jsonObject.put("author", shopifyArticle.realmGet$author());
            jsonObject.put("blog_id", shopifyArticle.realmGet$blogId());
            jsonObject.put("body_html", shopifyArticle.realmGet$bodyHtml());
            jsonObject.put("created_at", shopifyArticle.realmGet$createdAt());
            jsonObject.put("handle", shopifyArticle.realmGet$handle());
            jsonObject.put("id", shopifyArticle.realmGet$id());

            jsonObject.put("image", TKArticleImage.toJsonObject(shopifyArticle.realmGet$image()));

            jsonObject.put("published_at", shopifyArticle.realmGet$publishedAt());
            jsonObject.put("summary_html", shopifyArticle.realmGet$summaryHtml());
            jsonObject.put("tags", shopifyArticle.realmGet$tags());
            jsonObject.put("template_suffix", shopifyArticle.realmGet$templateSuffix());
            jsonObject.put("title", shopifyArticle.realmGet$title());
            jsonObject.put("updated_at", shopifyArticle.realmGet$updatedAt());
            jsonObject.put("user_id", shopifyArticle.realmGet$userId());

        } catch (JSONException e) {

            e.printStackTrace();

        }

        return jsonObject;

    }

    public String getAuthor() {
        return realmGet$author();
    }

    public int getBlogId() {
        return realmGet$blogId();
    }

    public String getBodyHtml() {
        return realmGet$bodyHtml();
    }

    public String getCreatedAt() {
        return realmGet$createdAt();
    }

    public String getHandle() {
        return realmGet$handle();
    }

    public int getId() {
        return realmGet$id();
    }

    public TKArticleImage getImage() {
        return realmGet$image();
    }

    public byte[] getImageBytes() {
        return realmGet$imageBytes();
    }

    public String getPublishedAt() {
        return realmGet$publishedAt();
    }

    public String getSrc() {
        return realmGet$src();
    }

    public String getSummaryHtml() {
        return realmGet$summaryHtml();
    }

    public String getTags() {
        return realmGet$tags();
    }

    public Object getTemplateSuffix() {
        return realmGet$templateSuffix();
    }

    public String getTitle() {
        return realmGet$title();
    }

    public String getUpdatedAt() {
        return realmGet$updatedAt();
    }

    public long getUpdatedAtLong() {
        return realmGet$updatedAtLong();
    }

    public int getUserId() {
        return realmGet$userId();
    }

    public void setAuthor(String author) {
        realmSet$author(author);
    }

    public void setBlogId(int blogId) {
        realmSet$blogId(blogId);
    }

    public void setBodyHtml(String bodyHtml) {
        realmSet$bodyHtml(bodyHtml);
    }

    public void setCreatedAt(String createdAt) {
        realmSet$createdAt(createdAt);
    }

    public void setHandle(String handle) {
        realmSet$handle(handle);
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public void setImage(TKArticleImage image) {
        realmSet$image(image);
    }

    /**
     * Any exception from the write is recorded with Crashlytics and not rethrown, so the caller cannot
     * tell whether imageBytes was stored.
     */
    public void setImageBytes(byte[] imageData) {
        try {
            realmSet$imageBytes(imageData);

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);

        }

    }

    public void setPublishedAt(String publishedAt) {
        realmSet$publishedAt(publishedAt);
    }

    public void setSrc(String src) {
        realmSet$src(src);
    }

    public void setSummaryHtml(String summaryHtml) {
        realmSet$summaryHtml(summaryHtml);
    }

    public void setTags(String tags) {
        realmSet$tags(tags);
    }

    public void setTemplateSuffix(String templateSuffix) {
        realmSet$templateSuffix(templateSuffix);
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public void setUpdatedAt(String updatedAt) {
        realmSet$updatedAt(updatedAt);
    }

    /**
     * Not tied to updatedAt: calling setUpdatedAt alone leaves this value as it was, and compareTo
     * keeps using the old time.
     */
    public void setUpdatedAtLong(long updatedAtLong) {
        realmSet$updatedAtLong(updatedAtLong);
    }

    public void setUserId(int userId) {
        realmSet$userId(userId);
    }

    @Override
    public String realmGet$author() {
        return this.author;
    }

    @Override
    public int realmGet$blogId() {
        return this.blogId;
    }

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
    public int realmGet$id() {
        return this.id;
    }

    @Override
    public TKArticleImage realmGet$image() {
        return this.image;
    }

    @Override
    public byte[] realmGet$imageBytes() {
        return this.imageBytes;
    }

    @Override
    public String realmGet$publishedAt() {
        return this.publishedAt;
    }

    @Override
    public String realmGet$src() {
        return this.src;
    }

    @Override
    public String realmGet$summaryHtml() {
        return this.summaryHtml;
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
    public int realmGet$userId() {
        return this.userId;
    }

    @Override
    public void realmSet$author(String str) {
        this.author = str;
    }

    @Override
    public void realmSet$blogId(int i) {
        this.blogId = i;
    }

    @Override
    public void realmSet$bodyHtml(String str) {
        this.bodyHtml = str;
    }

    @Override
    public void realmSet$createdAt(String str) {
        this.createdAt = str;
    }

    @Override
    public void realmSet$handle(String str) {
        this.handle = str;
    }

    @Override
    public void realmSet$id(int i) {
        this.id = i;
    }

    @Override
    public void realmSet$image(TKArticleImage articleImage) {
        this.image = articleImage;
    }

    @Override
    public void realmSet$imageBytes(byte[] bArr) {
        this.imageBytes = bArr;
    }

    @Override
    public void realmSet$publishedAt(String str) {
        this.publishedAt = str;
    }

    @Override
    public void realmSet$src(String str) {
        this.src = str;
    }

    @Override
    public void realmSet$summaryHtml(String str) {
        this.summaryHtml = str;
    }

    @Override
    public void realmSet$tags(String str) {
        this.tags = str;
    }

    @Override
    public void realmSet$templateSuffix(String str) {
        this.templateSuffix = str;
    }

    @Override
    public void realmSet$title(String str) {
        this.title = str;
    }

    @Override
    public void realmSet$updatedAt(String str) {
        this.updatedAt = str;
    }

    @Override
    public void realmSet$updatedAtLong(long j) {
        this.updatedAtLong = j;
    }

    @Override
    public void realmSet$userId(int i) {
        this.userId = i;
    }

}
