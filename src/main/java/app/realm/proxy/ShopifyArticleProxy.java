/*
 * Maps TKShopifyArticle objects onto rows of a "TKShopifyArticle" table with 17 columns, one of
 * which links to a TKArticleImage row. The static schema and ShopifyArticleColumnInfo fix the
 * column layout and turn each property name into a column index. Each instance wraps one row
 * through proxyState and columnInfo, which g() copies from a per-thread state object that
 * copyOrUpdate fills just before it constructs a proxy. The static methods copyOrUpdate, insert
 * and insertOrUpdate move plain objects into a realm, keyed by the integer id primary key, and
 * pass a cache along so one source object maps to one row. createDetachedCopy goes the other way
 * and builds unmanaged copies down to a depth limit.
 */
package app.realm.proxy;

import app.realm.proxy.f0;
import app.realm.proxy.h0;
import app.realm.proxy.l0;
import app.realm.proxy.o;
import app.realm.proxy.x;
import app.realm.proxy.y;
import f.c.q0.c_2;
import f.c.q0.n;
import f.c.q0.p;
import io.realm.RealmFieldType;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import tk.misalia.is.teogkaffi.realmDb.TKArticleImage;
import tk.misalia.is.teogkaffi.realmDb.TKShopifyArticle;

/**
 * Extends the model class so it can stand in for a TKShopifyArticle, overriding each
 * realmGet$/realmSet$ pair to read and write its column of the wrapped row.
 */
public class ShopifyArticleProxy extends TKShopifyArticle implements n, ShopifyArticleRealmInterface {

    /**
     * Holds the column index of each persisted property plus maxColumnIndex, resolved from the
     * live schema, so the accessors address columns by number.
     */
    public static final class ShopifyArticleColumnInfo extends c_2 {

        /**
         * The index fields follow the property order of the static schema, but their values come
         * from the schema at run time, so this order fixes no column number.
         */
        public long authorIndex;
        public long blogIdIndex;
        public long bodyHtmlIndex;
        public long createdAtIndex;
        public long handleIndex;
        public long idIndex;
        public long imageIndex;
        public long publishedAtIndex;
        public long summaryHtmlIndex;
        public long tagsIndex;
        public long templateSuffixIndex;
        public long titleIndex;
        public long updatedAtIndex;
        public long updatedAtLongIndex;
        public long userIdIndex;
        public long imageBytesIndex;
        public long srcIndex;
        /**
         * Taken from objectSchemaInfo.a() rather than counted here; copyOrUpdate passes it as the
         * second argument of every OsObjectBuilder it creates.
         */
        public long maxColumnIndex;

        /**
         * The 17 passed to super matches the 17 lookups below and the 17 properties in the static
         * builder. Adding a property means changing the count, adding an index field, a lookup
         * here, a line in c and a line in the static block together.
         */
        public ShopifyArticleColumnInfo(OsSchemaInfo schemaInfo) {
            super(17, true);
            // "TKShopifyArticle" must match the class name given to the schema builder in the
            // static block, because both describe the same table.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("TKShopifyArticle");
            // Each index field gets the value b returns for its property name, which is passed
            // twice.
            authorIndex = b("author", "author", objectSchemaInfo);
            blogIdIndex = b("blogId", "blogId", objectSchemaInfo);
            bodyHtmlIndex = b("bodyHtml", "bodyHtml", objectSchemaInfo);
            createdAtIndex = b("createdAt", "createdAt", objectSchemaInfo);
            handleIndex = b("handle", "handle", objectSchemaInfo);
            idIndex = b("id", "id", objectSchemaInfo);
            imageIndex = b("image", "image", objectSchemaInfo);
            publishedAtIndex = b("publishedAt", "publishedAt", objectSchemaInfo);
            summaryHtmlIndex = b("summaryHtml", "summaryHtml", objectSchemaInfo);
            tagsIndex = b("tags", "tags", objectSchemaInfo);
            templateSuffixIndex = b("templateSuffix", "templateSuffix", objectSchemaInfo);
            titleIndex = b("title", "title", objectSchemaInfo);
            updatedAtIndex = b("updatedAt", "updatedAt", objectSchemaInfo);
            updatedAtLongIndex = b("updatedAtLong", "updatedAtLong", objectSchemaInfo);
            userIdIndex = b("userId", "userId", objectSchemaInfo);
            imageBytesIndex = b("imageBytes", "imageBytes", objectSchemaInfo);
            srcIndex = b("src", "src", objectSchemaInfo);
            // Read after the lookups; copyOrUpdate uses it when it sizes each OsObjectBuilder.
            maxColumnIndex = objectSchemaInfo.a();
        }

        @Override
        public final void c(c_2 src, c_2 dst) {
            final ShopifyArticleColumnInfo srcInfo = (ShopifyArticleColumnInfo) src;
            final ShopifyArticleColumnInfo dstInfo = (ShopifyArticleColumnInfo) dst;
            dstInfo.authorIndex = srcInfo.authorIndex;
            dstInfo.blogIdIndex = srcInfo.blogIdIndex;
            dstInfo.bodyHtmlIndex = srcInfo.bodyHtmlIndex;
            dstInfo.createdAtIndex = srcInfo.createdAtIndex;
            dstInfo.handleIndex = srcInfo.handleIndex;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.imageIndex = srcInfo.imageIndex;
            dstInfo.publishedAtIndex = srcInfo.publishedAtIndex;
            dstInfo.summaryHtmlIndex = srcInfo.summaryHtmlIndex;
            dstInfo.tagsIndex = srcInfo.tagsIndex;
            dstInfo.templateSuffixIndex = srcInfo.templateSuffixIndex;
            dstInfo.titleIndex = srcInfo.titleIndex;
            dstInfo.updatedAtIndex = srcInfo.updatedAtIndex;
            dstInfo.updatedAtLongIndex = srcInfo.updatedAtLongIndex;
            dstInfo.userIdIndex = srcInfo.userIdIndex;
            dstInfo.imageBytesIndex = srcInfo.imageBytesIndex;
            dstInfo.srcIndex = srcInfo.srcIndex;
            dstInfo.maxColumnIndex = srcInfo.maxColumnIndex;
        }
    }

    /**
     * The column layout this proxy expects the table to have, built once by the static initializer
     * below.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    /**
     * Set only by g(). Every accessor dereferences columnInfo and proxyState, so an instance is
     * usable only after g() has run.
     */
    public ShopifyArticleColumnInfo columnInfo;
    public x<TKShopifyArticle> proxyState;

    static {
        // Builder arguments are the class name, 17 persisted properties and 0 computed ones. The
        // three flags of addPersistedProperty are primary key, indexed and required. id is the
        // only primary key and the only indexed column; id, blogId, updatedAtLong and userId are
        // required, and every string and binary column accepts null.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("TKShopifyArticle", 17, 0);
        builder.addPersistedProperty("author", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("blogId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("bodyHtml", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("createdAt", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("handle", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true, true);
        // image is a link to a row of the TKArticleImage table, so the accessors and copy methods
        // handle it through row indexes rather than stored values.
        builder.addPersistedLinkProperty("image", RealmFieldType.OBJECT, "TKArticleImage");
        builder.addPersistedProperty("publishedAt", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("summaryHtml", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("tags", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("templateSuffix", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("title", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("updatedAt", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("updatedAtLong", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("userId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("imageBytes", RealmFieldType.BINARY, false, false, false);
        builder.addPersistedProperty("src", RealmFieldType.STRING, false, false, false);
        expectedObjectSchemaInfo = builder.build();
    }

    public ShopifyArticleProxy() {
        proxyState.c();
    }

    @Override
    public void g() {
        if (proxyState != null) {
            return;
        }

        final f.c.a_2.c_2 threadLocalState = (f.c.a_2.c_2) f.c.a_2.i.get();
        columnInfo = (ShopifyArticleColumnInfo) threadLocalState.c;
        proxyState = new x<TKShopifyArticle>(this);
        proxyState.e = threadLocalState.a;
        proxyState.c = threadLocalState.b;
        proxyState.f_4 = threadLocalState.d;
        proxyState.g = threadLocalState.e;
    }

    @Override
    public String realmGet$author() {
        proxyState.e.a();
        return proxyState.c.j(columnInfo.authorIndex);
    }

    @Override
    public void realmSet$author(String value) {
        if (proxyState.b) {
            if (!proxyState.f_4) {
                return;
            }

            final p row = proxyState.c;
            // A null value goes through r or C, never through s or g, which take the string
            // itself.
            if (value == null) {
                row.u().r(columnInfo.authorIndex, row.M(), true);
            } else {
                row.u().s(columnInfo.authorIndex, row.M(), value, true);
            }
            return;
        }

        proxyState.e.a();
        if (value == null) {
            proxyState.c.C(columnInfo.authorIndex);
            return;
        }
        proxyState.c.g(columnInfo.authorIndex, value);
    }

    @Override
    public int realmGet$blogId() {
        proxyState.e.a();
        return (int) proxyState.c.h(columnInfo.blogIdIndex);
    }

    @Override
    public void realmSet$blogId(int value) {
        if (proxyState.b) {
            if (!proxyState.f_4) {
                return;
            }

            final p row = proxyState.c;
            row.u().q(columnInfo.blogIdIndex, row.M(), value, true);
            return;
        }

        proxyState.e.a();
        proxyState.c.q(columnInfo.blogIdIndex, (long) value);
    }

    @Override
    public String realmGet$bodyHtml() {
        proxyState.e.a();
        return proxyState.c.j(columnInfo.bodyHtmlIndex);
    }

    @Override
    public void realmSet$bodyHtml(String value) {
        if (proxyState.b) {
            if (!proxyState.f_4) {
                return;
            }

            final p row = proxyState.c;
            if (value == null) {
                row.u().r(columnInfo.bodyHtmlIndex, row.M(), true);
            } else {
                row.u().s(columnInfo.bodyHtmlIndex, row.M(), value, true);
            }
            return;
        }

        proxyState.e.a();
        if (value == null) {
            proxyState.c.C(columnInfo.bodyHtmlIndex);
            return;
        }
        proxyState.c.g(columnInfo.bodyHtmlIndex, value);
    }

    @Override
    public String realmGet$createdAt() {
        proxyState.e.a();
        return proxyState.c.j(columnInfo.createdAtIndex);
    }

    @Override
    public void realmSet$createdAt(String value) {
        if (proxyState.b) {
            if (!proxyState.f_4) {
                return;
            }

            final p row = proxyState.c;
            if (value == null) {
                row.u().r(columnInfo.createdAtIndex, row.M(), true);
            } else {
                row.u().s(columnInfo.createdAtIndex, row.M(), value, true);
            }
            return;
        }

        proxyState.e.a();
        if (value == null) {
            proxyState.c.C(columnInfo.createdAtIndex);
            return;
        }
        proxyState.c.g(columnInfo.createdAtIndex, value);
    }

    @Override
    public String realmGet$handle() {
        proxyState.e.a();
        return proxyState.c.j(columnInfo.handleIndex);
    }

    @Override
    public void realmSet$handle(String value) {
        if (proxyState.b) {
            if (!proxyState.f_4) {
                return;
            }

            final p row = proxyState.c;
            if (value == null) {
                row.u().r(columnInfo.handleIndex, row.M(), true);
            } else {
                row.u().s(columnInfo.handleIndex, row.M(), value, true);
            }
            return;
        }

        proxyState.e.a();
        if (value == null) {
            proxyState.c.C(columnInfo.handleIndex);
            return;
        }
        proxyState.c.g(columnInfo.handleIndex, value);
    }

    @Override
    public int realmGet$id() {
        proxyState.e.a();
        return (int) proxyState.c.h(columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(int value) {
        if (proxyState.b) {
            return;
        }

        // As this is a primary key, it can only be changed before the object is persisted.
        proxyState.e.a();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public TKArticleImage realmGet$image() {
        proxyState.e.a();
        if (proxyState.c.A(columnInfo.imageIndex)) {
            return null;
        }
        return proxyState.e.f(TKArticleImage.class, proxyState.c.S(columnInfo.imageIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$image(TKArticleImage value) {
        if (proxyState.b) {
            if (!proxyState.f_4) {
                return;
            }

            if (proxyState.g.contains("image")) {
                return;
            }
            if (value != null && !h0.isManaged(value)) {
                value = ((y) proxyState.e).A(value);
            }

            final p row = proxyState.c;
            if (value == null) {
                // A null image is stored with O, which leaves the link pointing at no row.
                row.O(columnInfo.imageIndex);
                return;
            }
            proxyState.a(value);
            Table table = row.u();
            long columnIndex = columnInfo.imageIndex;
            long rowIndex = row.M();
            // The link stores the target's row index, read through its f().c.M(), the same way
            // this class reads its own row index.
            long targetRowIndex = ((n) value).f().c.M();
            table.a();
            Table.nativeSetLink(table.b, columnIndex, rowIndex, targetRowIndex, true);
            return;
        }

        proxyState.e.a();
        if (value == null) {
            proxyState.c.O(columnInfo.imageIndex);
            return;
        }
        proxyState.a(value);
        // Outside the proxyState.b path there is no conversion step, so value must already
        // implement n or this cast throws ClassCastException.
        proxyState.c.l(columnInfo.imageIndex, ((n) value).f().c.M());
    }

    @Override
    public String realmGet$publishedAt() {
        proxyState.e.a();
        return proxyState.c.j(columnInfo.publishedAtIndex);
    }

    @Override
    public void realmSet$publishedAt(String value) {
        if (proxyState.b) {
            if (!proxyState.f_4) {
                return;
            }

            final p row = proxyState.c;
            if (value == null) {
                row.u().r(columnInfo.publishedAtIndex, row.M(), true);
            } else {
                row.u().s(columnInfo.publishedAtIndex, row.M(), value, true);
            }
            return;
        }

        proxyState.e.a();
        if (value == null) {
            proxyState.c.C(columnInfo.publishedAtIndex);
            return;
        }
        proxyState.c.g(columnInfo.publishedAtIndex, value);
    }

    @Override
    public String realmGet$summaryHtml() {
        proxyState.e.a();
        return proxyState.c.j(columnInfo.summaryHtmlIndex);
    }

    @Override
    public void realmSet$summaryHtml(String value) {
        if (proxyState.b) {
            if (!proxyState.f_4) {
                return;
            }

            final p row = proxyState.c;
            if (value == null) {
                row.u().r(columnInfo.summaryHtmlIndex, row.M(), true);
            } else {
                row.u().s(columnInfo.summaryHtmlIndex, row.M(), value, true);
            }
            return;
        }

        proxyState.e.a();
        if (value == null) {
            proxyState.c.C(columnInfo.summaryHtmlIndex);
            return;
        }
        proxyState.c.g(columnInfo.summaryHtmlIndex, value);
    }

    @Override
    public String realmGet$tags() {
        proxyState.e.a();
        return proxyState.c.j(columnInfo.tagsIndex);
    }

    @Override
    public void realmSet$tags(String value) {
        if (proxyState.b) {
            if (!proxyState.f_4) {
                return;
            }

            final p row = proxyState.c;
            if (value == null) {
                row.u().r(columnInfo.tagsIndex, row.M(), true);
            } else {
                row.u().s(columnInfo.tagsIndex, row.M(), value, true);
            }
            return;
        }

        proxyState.e.a();
        if (value == null) {
            proxyState.c.C(columnInfo.tagsIndex);
            return;
        }
        proxyState.c.g(columnInfo.tagsIndex, value);
    }

    @Override
    public String realmGet$templateSuffix() {
        proxyState.e.a();
        return proxyState.c.j(columnInfo.templateSuffixIndex);
    }

    @Override
    public void realmSet$templateSuffix(String value) {
        if (proxyState.b) {
            if (!proxyState.f_4) {
                return;
            }

            final p row = proxyState.c;
            if (value == null) {
                row.u().r(columnInfo.templateSuffixIndex, row.M(), true);
            } else {
                row.u().s(columnInfo.templateSuffixIndex, row.M(), value, true);
            }
            return;
        }

        proxyState.e.a();
        if (value == null) {
            proxyState.c.C(columnInfo.templateSuffixIndex);
            return;
        }
        proxyState.c.g(columnInfo.templateSuffixIndex, value);
    }

    @Override
    public String realmGet$title() {
        proxyState.e.a();
        return proxyState.c.j(columnInfo.titleIndex);
    }

    @Override
    public void realmSet$title(String value) {
        if (proxyState.b) {
            if (!proxyState.f_4) {
                return;
            }

            final p row = proxyState.c;
            if (value == null) {
                row.u().r(columnInfo.titleIndex, row.M(), true);
            } else {
                row.u().s(columnInfo.titleIndex, row.M(), value, true);
            }
            return;
        }

        proxyState.e.a();
        if (value == null) {
            proxyState.c.C(columnInfo.titleIndex);
            return;
        }
        proxyState.c.g(columnInfo.titleIndex, value);
    }

    @Override
    public String realmGet$updatedAt() {
        proxyState.e.a();
        return proxyState.c.j(columnInfo.updatedAtIndex);
    }

    @Override
    public void realmSet$updatedAt(String value) {
        if (proxyState.b) {
            if (!proxyState.f_4) {
                return;
            }

            final p row = proxyState.c;
            if (value == null) {
                row.u().r(columnInfo.updatedAtIndex, row.M(), true);
            } else {
                row.u().s(columnInfo.updatedAtIndex, row.M(), value, true);
            }
            return;
        }

        proxyState.e.a();
        if (value == null) {
            proxyState.c.C(columnInfo.updatedAtIndex);
            return;
        }
        proxyState.c.g(columnInfo.updatedAtIndex, value);
    }

    @Override
    public long realmGet$updatedAtLong() {
        proxyState.e.a();
        // Returns the full long with no cast, unlike the int getters for id, blogId and userId.
        return proxyState.c.h(columnInfo.updatedAtLongIndex);
    }

    @Override
    public void realmSet$updatedAtLong(long value) {
        if (proxyState.b) {
            if (!proxyState.f_4) {
                return;
            }

            final p row = proxyState.c;
            row.u().q(columnInfo.updatedAtLongIndex, row.M(), value, true);
            return;
        }

        proxyState.e.a();
        proxyState.c.q(columnInfo.updatedAtLongIndex, value);
    }

    @Override
    public int realmGet$userId() {
        proxyState.e.a();
        return (int) proxyState.c.h(columnInfo.userIdIndex);
    }

    @Override
    public void realmSet$userId(int value) {
        if (proxyState.b) {
            if (!proxyState.f_4) {
                return;
            }

            final p row = proxyState.c;
            row.u().q(columnInfo.userIdIndex, row.M(), value, true);
            return;
        }

        proxyState.e.a();
        proxyState.c.q(columnInfo.userIdIndex, (long) value);
    }

    @Override
    public byte[] realmGet$imageBytes() {
        proxyState.e.a();
        return proxyState.c.D(columnInfo.imageBytesIndex);
    }

    @Override
    public void realmSet$imageBytes(byte[] value) {
        if (proxyState.b) {
            if (!proxyState.f_4) {
                return;
            }

            final p row = proxyState.c;
            if (value == null) {
                row.u().r(columnInfo.imageBytesIndex, row.M(), true);
                return;
            }
            Table table = row.u();
            long columnIndex = columnInfo.imageBytesIndex;
            long rowIndex = row.M();
            table.a();
            Table.nativeSetByteArray(table.b, columnIndex, rowIndex, value, true);
            return;
        }

        proxyState.e.a();
        if (value == null) {
            proxyState.c.C(columnInfo.imageBytesIndex);
            return;
        }
        proxyState.c.N(columnInfo.imageBytesIndex, value);
    }

    @Override
    public String realmGet$src() {
        proxyState.e.a();
        return proxyState.c.j(columnInfo.srcIndex);
    }

    @Override
    public void realmSet$src(String value) {
        if (proxyState.b) {
            if (!proxyState.f_4) {
                return;
            }

            final p row = proxyState.c;
            if (value == null) {
                row.u().r(columnInfo.srcIndex, row.M(), true);
            } else {
                row.u().s(columnInfo.srcIndex, row.M(), value, true);
            }
            return;
        }

        proxyState.e.a();
        if (value == null) {
            proxyState.c.C(columnInfo.srcIndex);
            return;
        }
        proxyState.c.g(columnInfo.srcIndex, value);
    }

    /**
     * Builds a new column-index set from the given schema, resolving all 17 names again on each
     * call.
     */
    public static ShopifyArticleColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ShopifyArticleColumnInfo(schemaInfo);
    }

    /**
     * Returns a proxy for object inside realm. It either returns the object as it is, reuses a
     * cached proxy, overwrites the row that has the same id, or creates a new row. The cache maps
     * each source object to its proxy for the whole call tree, including the recursive image
     * copies.
     */
    public static TKShopifyArticle copyOrUpdate(y realm,
                                                ShopifyArticleProxy.ShopifyArticleColumnInfo columnInfo,
                                                TKShopifyArticle object,
                                                boolean update,
                                                Map<f0, n> cache,
                                                Set<o> flags) {
        // An object whose proxy state already holds a realm is checked first. If that realm's b
        // differs from this realm's b, the object is rejected. If its path c.c equals this realm's
        // path, the object is returned unchanged, because it already belongs here.
        if (object instanceof n) {
            n proxy = (n) object;
            if (proxy.f().e != null) {
                f.c.a_2 otherRealm = proxy.f().e;
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.c.c.equals(realm.c.c)) {
                    return object;
                }
            }
        }
        final f.c.a_2.c_2 realmThreadState = (f.c.a_2.c_2) f.c.a_2.i.get();
        // A source object already copied earlier in this call tree maps to its proxy, so a shared
        // reference ends up as one row, not two.
        n cachedProxy = cache.get(object);
        if (cachedProxy != null) {
            return (TKShopifyArticle) cachedProxy;
        }

        TKShopifyArticle realmObj;
        boolean canUpdate;
        // With update set, the id decides the path, and nativeFindFirstInt returns -1 when no row
        // holds that key. For example, an article with id 42 and no matching row drops to the
        // create branch with canUpdate false. A match at row 5 wraps row 5 in a new proxy, and all
        // of its columns are then overwritten.
        if (update) {
            Table table = realm.j.g(TKShopifyArticle.class);
            long pkColumnIndex = columnInfo.idIndex;
            long pkValue = object.realmGet$id();
            long rowIndex = Table.nativeFindFirstInt(table.b, pkColumnIndex, pkValue);
            if (rowIndex == -1L) {
                realmObj = null;
                canUpdate = false;
            } else {
                try {
                    UncheckedRow row = table.l(rowIndex);
                    List<String> excludeFields = Collections.emptyList();
                    // The thread state must be filled before new ShopifyArticleProxy() runs,
                    // because g() reads it. The finally block calls realmThreadState.a() even when
                    // construction throws.
                    realmThreadState.a = realm;
                    realmThreadState.b = row;
                    realmThreadState.c = columnInfo;
                    realmThreadState.d = false;
                    realmThreadState.e = excludeFields;
                    realmObj = new ShopifyArticleProxy();
                    // The proxy is cached before the columns are overwritten, so the recursive
                    // image copy can find this article if it reaches it again.
                    cache.put(object, (n) realmObj);
                } finally {
                    realmThreadState.a();
                }
                canUpdate = update;
            }
        } else {
            canUpdate = update;
            realmObj = null;
        }

        if (canUpdate) {
            // Overwrite the existing row with the values of the given object.
            Table table = realm.j.g(TKShopifyArticle.class);
            // All 17 columns, image included, are gathered in one OsObjectBuilder and applied
            // together by builder.n().
            OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
            builder.k(columnInfo.authorIndex, object.realmGet$author());
            builder.f(columnInfo.blogIdIndex, object.realmGet$blogId());
            builder.k(columnInfo.bodyHtmlIndex, object.realmGet$bodyHtml());
            builder.k(columnInfo.createdAtIndex, object.realmGet$createdAt());
            builder.k(columnInfo.handleIndex, object.realmGet$handle());
            builder.f(columnInfo.idIndex, object.realmGet$id());
            TKArticleImage imageObj = object.realmGet$image();
            if (imageObj == null) {
                OsObjectBuilder.nativeAddNull(builder.d, columnInfo.imageIndex);
            } else {
                // A cached image proxy is reused. Otherwise the image is copied by
                // ArticleImageRealmProxy.copyOrUpdate with true, which equals update here, since
                // this branch runs only when update is set.
                TKArticleImage cacheimage = (TKArticleImage) cache.get(imageObj);
                if (cacheimage != null) {
                    builder.h(columnInfo.imageIndex, cacheimage);
                } else {
                    l0 schema = realm.j;
                    schema.a();
                    builder.h(columnInfo.imageIndex, ArticleImageRealmProxy.copyOrUpdate(realm, (ArticleImageRealmProxy.ArticleImageColumnInfo) schema.f.a(TKArticleImage.class), imageObj, true, cache, flags));
                }
            }
            builder.k(columnInfo.publishedAtIndex, object.realmGet$publishedAt());
            builder.k(columnInfo.summaryHtmlIndex, object.realmGet$summaryHtml());
            builder.k(columnInfo.tagsIndex, object.realmGet$tags());
            builder.k(columnInfo.templateSuffixIndex, object.realmGet$templateSuffix());
            builder.k(columnInfo.titleIndex, object.realmGet$title());
            builder.k(columnInfo.updatedAtIndex, object.realmGet$updatedAt());
            builder.g(columnInfo.updatedAtLongIndex, object.realmGet$updatedAtLong());
            builder.f(columnInfo.userIdIndex, object.realmGet$userId());
            builder.b(columnInfo.imageBytesIndex, object.realmGet$imageBytes());
            builder.k(columnInfo.srcIndex, object.realmGet$src());
            builder.n();
        } else {
            // Create path: the scalar columns go into the builder, builder.l() produces the new
            // row, and the image is linked through realmSet$image only after the proxy exists.
            n cachedObject = cache.get(object);
            if (cachedObject != null) {
                realmObj = (TKShopifyArticle) cachedObject;
            } else {
                Table table = realm.j.g(TKShopifyArticle.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
                builder.k(columnInfo.authorIndex, object.realmGet$author());
                builder.f(columnInfo.blogIdIndex, object.realmGet$blogId());
                builder.k(columnInfo.bodyHtmlIndex, object.realmGet$bodyHtml());
                builder.k(columnInfo.createdAtIndex, object.realmGet$createdAt());
                builder.k(columnInfo.handleIndex, object.realmGet$handle());
                builder.f(columnInfo.idIndex, object.realmGet$id());
                builder.k(columnInfo.publishedAtIndex, object.realmGet$publishedAt());
                builder.k(columnInfo.summaryHtmlIndex, object.realmGet$summaryHtml());
                builder.k(columnInfo.tagsIndex, object.realmGet$tags());
                builder.k(columnInfo.templateSuffixIndex, object.realmGet$templateSuffix());
                builder.k(columnInfo.titleIndex, object.realmGet$title());
                builder.k(columnInfo.updatedAtIndex, object.realmGet$updatedAt());
                builder.g(columnInfo.updatedAtLongIndex, object.realmGet$updatedAtLong());
                builder.f(columnInfo.userIdIndex, object.realmGet$userId());
                builder.b(columnInfo.imageBytesIndex, object.realmGet$imageBytes());
                builder.k(columnInfo.srcIndex, object.realmGet$src());

                UncheckedRow row = builder.l();

                f.c.a_2.c_2 newObjectState = (f.c.a_2.c_2) f.c.a_2.i.get();
                l0 schema = realm.j;
                schema.a();
                // The column info for the new proxy is fetched from the schema again here, not
                // taken from the columnInfo argument.
                c_2 columnInfo2 = schema.f.a(TKShopifyArticle.class);
                List<String> excludeFields = Collections.emptyList();
                newObjectState.a = realm;
                newObjectState.b = row;
                newObjectState.c = columnInfo2;
                newObjectState.d = false;
                newObjectState.e = excludeFields;
                ShopifyArticleProxy realmObjectTarget = new ShopifyArticleProxy();
                realmObj = realmObjectTarget;
                // Here newObjectState.a() runs right after construction, outside any finally
                // block, unlike the update path.
                newObjectState.a();
                // The proxy is cached before the image is copied, so recursion that comes back to
                // this article finds it.
                cache.put(object, realmObjectTarget);

                TKArticleImage imageObj = object.realmGet$image();
                if (imageObj == null) {
                    realmObjectTarget.realmSet$image(null);
                } else {
                    TKArticleImage cacheimage = (TKArticleImage) cache.get(imageObj);
                    if (cacheimage != null) {
                        realmObjectTarget.realmSet$image(cacheimage);
                    } else {
                        l0 imageSchema = realm.j;
                        imageSchema.a();
                        // Unlike the overwrite branch, the image copy here passes the caller's
                        // update flag through.
                        realmObjectTarget.realmSet$image(ArticleImageRealmProxy.copyOrUpdate(realm, (ArticleImageRealmProxy.ArticleImageColumnInfo) imageSchema.f.a(TKArticleImage.class), imageObj, update, cache, flags));
                    }
                }
            }
        }
        // Never null when the method returns normally: the overwrite branch set realmObj at the
        // row lookup, and the create branch sets it above.
        return realmObj;
    }

    /**
     * Writes a plain article straight into the table and returns its row index, recording that
     * index in cache under the source object. An object already managed by a realm with this
     * realm's path is not written again; its own row index is returned instead. No proxy is
     * created.
     */
    public static long insert(y realm, TKShopifyArticle object, Map<f0, Long> cache) {
        if (object instanceof n
            && ((n) object).f().e != null
            && ((n) object).f().e.c.c.equals(realm.c.c)) {
            return ((n) object).f().c.M();
        }
        Table table = realm.j.g(TKShopifyArticle.class);
        long tableNativePtr = table.b;
        l0 schema = realm.j;
        schema.a();
        ShopifyArticleProxy.ShopifyArticleColumnInfo columnInfo = (ShopifyArticleProxy.ShopifyArticleColumnInfo) schema.f.a(TKShopifyArticle.class);
        long pkColumnIndex = columnInfo.idIndex;
        // primaryKeyValue is autoboxed from an int, so it is never null and the lookup below
        // always runs.
        Integer primaryKeyValue = object.realmGet$id();
        long pkColumnValue = -1L;
        if (primaryKeyValue != null) {
            pkColumnValue = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        }
        long rowIndex = pkColumnValue;
        // -1 means no row holds this id, so a fresh row is created with it. An existing id leads
        // to the else branch, which ends in a throw, so insert never writes into a row that
        // already existed.
        if (rowIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // a row with this primary key already exists
            Table.t(primaryKeyValue);
            throw null;
        }
        // The row index is cached before the image recursion, so a nested insert that reaches this
        // article again uses this row.
        cache.put(object, rowIndex);
        // Only non-null optional values are written; a null string or array is skipped and leaves
        // the new row's column as created. The required long columns are written without any
        // check.
        String realmGet$author = object.realmGet$author();
        if (realmGet$author != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.authorIndex, rowIndex, realmGet$author, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.blogIdIndex, rowIndex, object.realmGet$blogId(), false);
        String realmGet$bodyHtml = object.realmGet$bodyHtml();
        if (realmGet$bodyHtml != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bodyHtmlIndex, rowIndex, realmGet$bodyHtml, false);
        }
        String realmGet$createdAt = object.realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$createdAt, false);
        }
        String realmGet$handle = object.realmGet$handle();
        if (realmGet$handle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.handleIndex, rowIndex, realmGet$handle, false);
        }

        // The image row comes from the cache if this image was already inserted in the same call
        // tree, otherwise from ArticleImageRealmProxy.insert. Only its row index is stored in the
        // link.
        TKArticleImage imageObj = object.realmGet$image();
        if (imageObj != null) {
            Long cacheimage = cache.get(imageObj);
            if (cacheimage == null) {
                cacheimage = ArticleImageRealmProxy.insert(realm, imageObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.imageIndex, rowIndex, cacheimage, false);
        }

        String realmGet$publishedAt = object.realmGet$publishedAt();
        if (realmGet$publishedAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.publishedAtIndex, rowIndex, realmGet$publishedAt, false);
        }
        String realmGet$summaryHtml = object.realmGet$summaryHtml();
        if (realmGet$summaryHtml != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.summaryHtmlIndex, rowIndex, realmGet$summaryHtml, false);
        }
        String realmGet$tags = object.realmGet$tags();
        if (realmGet$tags != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tagsIndex, rowIndex, realmGet$tags, false);
        }
        String realmGet$templateSuffix = object.realmGet$templateSuffix();
        if (realmGet$templateSuffix != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.templateSuffixIndex, rowIndex, realmGet$templateSuffix, false);
        }
        String realmGet$title = object.realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        }
        String realmGet$updatedAt = object.realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, realmGet$updatedAt, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtLongIndex, rowIndex, object.realmGet$updatedAtLong(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.userIdIndex, rowIndex, object.realmGet$userId(), false);
        byte[] realmGet$imageBytes = object.realmGet$imageBytes();
        if (realmGet$imageBytes != null) {
            Table.nativeSetByteArray(tableNativePtr, columnInfo.imageBytesIndex, rowIndex, realmGet$imageBytes, false);
        }
        String realmGet$src = object.realmGet$src();
        if (realmGet$src != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.srcIndex, rowIndex, realmGet$src, false);
        }
        return rowIndex;
    }

    /* Update or insert a TKShopifyArticle object */
    public static long insertOrUpdate(y realm, TKShopifyArticle object, Map<f0, Long> cache) {
        // Same early return for objects this realm already manages as in insert.
        if (object instanceof n
            && ((n) object).f().e != null
            && ((n) object).f().e.c.c.equals(realm.c.c)) {
            return ((n) object).f().c.M();
        }
        Table table = realm.j.g(TKShopifyArticle.class);
        long tableNativePtr = table.b;
        l0 schema = realm.j;
        schema.a();
        ShopifyArticleProxy.ShopifyArticleColumnInfo columnInfo = (ShopifyArticleProxy.ShopifyArticleColumnInfo) schema.f.a(TKShopifyArticle.class);
        long pkColumnIndex = columnInfo.idIndex;
        // Integer.valueOf never returns null, so this condition is always true and the lookup
        // always runs.
        long rowIndex = Integer.valueOf(object.realmGet$id()) != null
                        ? Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id())
                        : -1L;
        // Unlike insert, an existing row with the same id is reused and overwritten, and only a
        // missing id creates a row.
        if (rowIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, Integer.valueOf(object.realmGet$id()));
        }
        cache.put(object, rowIndex);
        String realmGet$author = object.realmGet$author();
        if (realmGet$author != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.authorIndex, rowIndex, realmGet$author, false);
        } else {
            // Nulls are written explicitly, unlike in insert, because the row may already exist
            // and its old value would otherwise remain. For example, a stored author "A" and an
            // incoming null author leave the column null after this call.
            Table.nativeSetNull(tableNativePtr, columnInfo.authorIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.blogIdIndex, rowIndex, object.realmGet$blogId(), false);
        String realmGet$bodyHtml = object.realmGet$bodyHtml();
        if (realmGet$bodyHtml != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bodyHtmlIndex, rowIndex, realmGet$bodyHtml, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bodyHtmlIndex, rowIndex, false);
        }
        String realmGet$createdAt = object.realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$createdAt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createdAtIndex, rowIndex, false);
        }
        String realmGet$handle = object.realmGet$handle();
        if (realmGet$handle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.handleIndex, rowIndex, realmGet$handle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.handleIndex, rowIndex, false);
        }

        TKArticleImage imageObj = object.realmGet$image();
        if (imageObj != null) {
            Long cacheimage = cache.get(imageObj);
            if (cacheimage == null) {
                // The image is also upserted, so a reused image row gets its fields refreshed as
                // well.
                cacheimage = ArticleImageRealmProxy.insertOrUpdate(realm, imageObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.imageIndex, rowIndex, cacheimage, false);
        } else {
            // A null image clears any link a reused row still holds.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.imageIndex, rowIndex);
        }

        String realmGet$publishedAt = object.realmGet$publishedAt();
        if (realmGet$publishedAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.publishedAtIndex, rowIndex, realmGet$publishedAt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.publishedAtIndex, rowIndex, false);
        }
        String realmGet$summaryHtml = object.realmGet$summaryHtml();
        if (realmGet$summaryHtml != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.summaryHtmlIndex, rowIndex, realmGet$summaryHtml, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.summaryHtmlIndex, rowIndex, false);
        }
        String realmGet$tags = object.realmGet$tags();
        if (realmGet$tags != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tagsIndex, rowIndex, realmGet$tags, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tagsIndex, rowIndex, false);
        }
        String realmGet$templateSuffix = object.realmGet$templateSuffix();
        if (realmGet$templateSuffix != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.templateSuffixIndex, rowIndex, realmGet$templateSuffix, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.templateSuffixIndex, rowIndex, false);
        }
        String realmGet$title = object.realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
        }
        String realmGet$updatedAt = object.realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, realmGet$updatedAt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, false);
        }
        // The required long columns are overwritten unconditionally, the same as in insert.
        Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtLongIndex, rowIndex, object.realmGet$updatedAtLong(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.userIdIndex, rowIndex, object.realmGet$userId(), false);
        byte[] realmGet$imageBytes = object.realmGet$imageBytes();
        if (realmGet$imageBytes != null) {
            Table.nativeSetByteArray(tableNativePtr, columnInfo.imageBytesIndex, rowIndex, realmGet$imageBytes, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.imageBytesIndex, rowIndex, false);
        }
        String realmGet$src = object.realmGet$src();
        if (realmGet$src != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.srcIndex, rowIndex, realmGet$src, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.srcIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Builds an unmanaged TKShopifyArticle from a managed one, copying each field through the
     * accessors and following the image link at currentDepth + 1. It returns null past maxDepth or
     * for null input, so with maxDepth 0 the article is copied but its image stays null.
     */
    public static TKShopifyArticle createDetachedCopy(TKShopifyArticle realmObject, int currentDepth, int maxDepth, Map<f0, n.a_2<f0>> currentObjects) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }

        // currentObjects records each source object with its copy and the depth at which the copy
        // was filled, so an object reached twice shares one copy.
        n.a_2<f0> cachedObject = currentObjects.get(realmObject);
        TKShopifyArticle standaloneObject;

        if (cachedObject == null) {
            standaloneObject = new TKShopifyArticle();   // unmanaged
            currentObjects.put(realmObject, new n.a_2<f0>(currentDepth, standaloneObject));
        } else {
            // A copy already filled at the same or a shallower depth is returned as it is. A copy
            // reached at a shallower depth than before is refilled and its depth lowered. For
            // example, with maxDepth 2, an article first filled at depth 2 has a null image;
            // meeting it again at depth 0 refills it, and its image is copied at depth 1.
            if (currentDepth >= cachedObject.a) {
                return (TKShopifyArticle) cachedObject.b;
            }

            standaloneObject = (TKShopifyArticle) cachedObject.b;
            cachedObject.a = currentDepth;
        }

        standaloneObject.realmSet$author(realmObject.realmGet$author());
        standaloneObject.realmSet$blogId(realmObject.realmGet$blogId());
        standaloneObject.realmSet$bodyHtml(realmObject.realmGet$bodyHtml());
        standaloneObject.realmSet$createdAt(realmObject.realmGet$createdAt());
        standaloneObject.realmSet$handle(realmObject.realmGet$handle());
        // standaloneObject is a plain TKShopifyArticle, not a ShopifyArticleProxy, so this class's
        // throwing realmSet$id is not the method called.
        standaloneObject.realmSet$id(realmObject.realmGet$id());
        // The depth is increased here, which is what finally stops the recursion once it passes
        // maxDepth.
        standaloneObject.realmSet$image(
                ArticleImageRealmProxy.createDetachedCopy(
                        realmObject.realmGet$image(),
                        currentDepth + 1,
                        maxDepth,
                        currentObjects));
        standaloneObject.realmSet$publishedAt(realmObject.realmGet$publishedAt());
        standaloneObject.realmSet$summaryHtml(realmObject.realmGet$summaryHtml());
        standaloneObject.realmSet$tags(realmObject.realmGet$tags());
        standaloneObject.realmSet$templateSuffix(realmObject.realmGet$templateSuffix());
        standaloneObject.realmSet$title(realmObject.realmGet$title());
        standaloneObject.realmSet$updatedAt(realmObject.realmGet$updatedAt());
        standaloneObject.realmSet$updatedAtLong(realmObject.realmGet$updatedAtLong());
        standaloneObject.realmSet$userId(realmObject.realmGet$userId());
        standaloneObject.realmSet$imageBytes(realmObject.realmGet$imageBytes());
        standaloneObject.realmSet$src(realmObject.realmGet$src());

        return standaloneObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // h0.isValid is checked before any accessor runs, and "Invalid object" is returned when it
        // fails.
        if (!h0.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("TKShopifyArticle = proxy[");
        stringBuilder.append("{author:");
        stringBuilder.append(realmGet$author() != null ? realmGet$author() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{blogId:");
        stringBuilder.append(realmGet$blogId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bodyHtml:");
        stringBuilder.append(realmGet$bodyHtml() != null ? realmGet$bodyHtml() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdAt:");
        stringBuilder.append(realmGet$createdAt() != null ? realmGet$createdAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{handle:");
        stringBuilder.append(realmGet$handle() != null ? realmGet$handle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{image:");
        // The image is shown only by its class name, so toString never walks into the linked row.
        stringBuilder.append(realmGet$image() != null ? "TKArticleImage" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{publishedAt:");
        stringBuilder.append(realmGet$publishedAt() != null ? realmGet$publishedAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{summaryHtml:");
        stringBuilder.append(realmGet$summaryHtml() != null ? realmGet$summaryHtml() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tags:");
        stringBuilder.append(realmGet$tags() != null ? realmGet$tags() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{templateSuffix:");
        stringBuilder.append(realmGet$templateSuffix() != null ? realmGet$templateSuffix() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updatedAt:");
        stringBuilder.append(realmGet$updatedAt() != null ? realmGet$updatedAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updatedAtLong:");
        stringBuilder.append(realmGet$updatedAtLong());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userId:");
        stringBuilder.append(realmGet$userId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imageBytes:");
        // StringBuilder.append(Object) on a byte[] prints the array's type and identity hash code,
        // not its bytes. The ArrayToString suppression covers this line.
        stringBuilder.append(realmGet$imageBytes() != null ? realmGet$imageBytes() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{src:");
        stringBuilder.append(realmGet$src() != null ? realmGet$src() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public x<?> f() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.e.c.c;
        String tableName = proxyState.c.u().j();
        long rowIndex = proxyState.c.M();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the long row index into an int by XORing its high and low halves. Row 5 gives 5,
        // and row 4294967296 gives 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // The check uses exact class comparison, not instanceof, so a plain TKShopifyArticle or
        // any subclass is never equal to this proxy.
        if (ShopifyArticleProxy.class != o.getClass()) return false;

        ShopifyArticleProxy aShopifyArticle = (ShopifyArticleProxy) o;

        String path = proxyState.e.c.c;
        String otherPath = aShopifyArticle.proxyState.e.c.c;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.c.u().j();
        String otherTableName = aShopifyArticle.proxyState.c.u().j();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, after the path and table name checks have passed.
        if (proxyState.c.M() != aShopifyArticle.proxyState.c.M()) return false;

        return true;
    }

}
