/*
 * Maps a blog response, whose only persisted field is a list of article links, onto a Realm table
 * and back. A static block builds the table schema. copyOrUpdate, insert and insertOrUpdate write
 * an object's row and recurse into ShopifyArticleProxy for each article, sharing a cache keyed by
 * source object so an article reached twice maps to one row. createDetachedCopy goes the other
 * way, building unmanaged copies down to a depth limit. Each proxy binds to its realm, row and
 * column info by reading the thread's object context in g(), so that context must be filled before
 * a proxy is built.
 */
package app.realm.proxy;

import app.realm.proxy.BaseRealm;
import io.realm.ImportFlag;
import io.realm.ProxyState;
import io.realm.Realm;
import io.realm.RealmFieldType;
import app.realm.proxy.RealmList;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.RealmSchema;
import io.realm.internal.ColumnInfo;
import io.realm.internal.NativeContext;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import tk.misalia.is.teogkaffi.realmDb.TKShopifyArticle;
import tk.misalia.is.teogkaffi.realmDb.TKShopifyBlogResponse;

public class BlogResponseRealmProxy extends TKShopifyBlogResponse
    implements RealmObjectProxy, BlogResponseRealmInterface {
    /**
     * Built once in the static block: one persisted link-list property and no computed properties.
     */
    public static final OsObjectSchemaInfo SCHEMA;
    /**
     * Taken from the thread's object context in g(); realmGet$articles and realmSet$articles read
     * the articles column key from it.
     */
    public BlogResponseColumnInfo columnInfo;
    /**
     * Stays null until g() runs; g() returns early once it is set, so a proxy binds only once.
     */
    public ProxyState<TKShopifyBlogResponse> proxyState;
    /**
     * Created by the first realmGet$articles call and returned as is by every later call.
     */
    public RealmList<TKShopifyArticle> articles;

    static {
        // Array sizes match the property counts: one persisted property (articles) and no computed
        // ones.
        long[] persistedProperties = new long[1];
        long[] computedProperties = new long[0];
        // Declared as a LIST link whose targets live in the TKShopifyArticle table.
        persistedProperties[0] = Property.nativeCreatePersistedLinkProperty("articles",
            Property.a(RealmFieldType.LIST, false), "TKShopifyArticle");
        OsObjectSchemaInfo schemaInfo = new OsObjectSchemaInfo("TKShopifyBlogResponse", null);
        OsObjectSchemaInfo.nativeAddProperties(schemaInfo.b, persistedProperties, computedProperties);
        SCHEMA = schemaInfo;
    }

    public BlogResponseRealmProxy() {
        proxyState.c();
    }

    /**
     * Returns the same instance when it already belongs to this realm, an earlier copy when the
     * cache holds one, and otherwise a new row with its articles copied in order. Throws
     * IllegalArgumentException when the source proxy's realm has a b value different from this
     * realm's.
     */
    public static TKShopifyBlogResponse copyOrUpdate(Realm realm, BlogResponseColumnInfo columnInfo, TKShopifyBlogResponse object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // f() returns proxyState, whose e is the realm set in g(); when e is null the object
            // goes down the copy path.
            if (proxy.f().e != null) {
                BaseRealm otherRealm = proxy.f().e;
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
                }
                // Already managed by this Realm
                if (otherRealm.c.c.equals(realm.c.c)) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.i.get();
        // A hit means this object was already copied earlier in the same call tree, so its proxy
        // is returned instead of a second row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (TKShopifyBlogResponse) cachedRealmObject;
        } else {
            RealmObjectProxy cachedCopy = cache.get(object);
            TKShopifyBlogResponse realmObject;
            if (cachedCopy != null) {
                realmObject = (TKShopifyBlogResponse) cachedCopy;
            } else {
                Table table = realm.j.g(TKShopifyBlogResponse.class);
                long maxColumnIndex = columnInfo.maxColumnIndexValue;
                OsSharedRealm sharedRealm = table.d_5;
                long sharedRealmPtr = sharedRealm.getNativePtr();
                long tableNativePtr = table.b;
                // No primary key and no plain fields: the builder creates an empty row
                long builderPtr = OsObjectBuilder.nativeCreateBuilder(maxColumnIndex + 1L);
                NativeContext context = sharedRealm.context;
                flags.contains(ImportFlag.CHECK_SAME_VALUES_BEFORE_SET);
                UncheckedRow row;
                // The finally block frees the native builder even when nativeCreateOrUpdate
                // throws.
                try {
                    long rowPtr = OsObjectBuilder.nativeCreateOrUpdate(sharedRealmPtr, tableNativePtr, builderPtr,
                        false, false);
                    row = new UncheckedRow(context, table, rowPtr);
                } finally {
                    OsObjectBuilder.nativeDestroyBuilder(builderPtr);
                }
                // The new proxy picks up realm, row and column info from the thread's object context
                BaseRealm.RealmObjectContext rowContext = (BaseRealm.RealmObjectContext) BaseRealm.i.get();
                RealmSchema schema = realm.j;
                schema.a();
                ColumnInfo rowColumnInfo = schema.f.a(TKShopifyBlogResponse.class);
                List<String> excludeFields = Collections.emptyList();
                rowContext.a = realm;
                rowContext.b = row;
                rowContext.c = rowColumnInfo;
                rowContext.d = false;
                rowContext.e = excludeFields;
                // Must come after the five context writes above, because g() reads realm, row,
                // column info, d and e from that same context.
                BlogResponseRealmProxy newProxy = new BlogResponseRealmProxy();
                rowContext.a();
                // Cached before the articles are copied, so if this object is reached again during
                // that copy the cache returns this proxy.
                cache.put(object, newProxy);
                RealmList<TKShopifyArticle> articlesList = object.realmGet$articles();
                // A null source list leaves the new row's list as it was created.
                if (articlesList != null) {
                    RealmList<TKShopifyArticle> articlesRealmList = newProxy.realmGet$articles();
                    // Cleared first so the target ends up holding exactly the source items in
                    // source order.
                    articlesRealmList.clear();
                    for (int i = 0; i < articlesList.size(); i++) {
                        TKShopifyArticle articlesItem = articlesList.get(i);
                        TKShopifyArticle cacheArticle = (TKShopifyArticle) cache.get(articlesItem);
                        if (cacheArticle != null) {
                            articlesRealmList.add(cacheArticle);
                        } else {
                            RealmSchema articleSchema = realm.j;
                            articleSchema.a();
                            // Uncached articles are copied with the same update flag, cache and
                            // flags, so any nested objects are deduplicated across the whole
                            // graph.
                            articlesRealmList.add(ShopifyArticleProxy.copyOrUpdate(realm,
                                (ShopifyArticleProxy.ShopifyArticleColumnInfo) articleSchema.f.a(TKShopifyArticle.class),
                                articlesItem, update, cache, flags));
                        }
                    }
                }
                realmObject = newProxy;
            }
            return realmObject;
        }
    }

    public static BlogResponseColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new BlogResponseColumnInfo(schemaInfo);
    }

    /**
     * Returns null when currentDepth exceeds maxDepth. With maxDepth 1 and a start at depth 0, the
     * blog response gets article copies made at depth 1, and those copies stop following links
     * because they sit at the limit.
     */
    public static TKShopifyBlogResponse createDetachedCopy(TKShopifyBlogResponse realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        TKShopifyBlogResponse unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new TKShopifyBlogResponse();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (TKShopifyBlogResponse) cachedObject.b;
            } else {
                unmanagedObject = (TKShopifyBlogResponse) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        // At the limit the list is set to null, not to an empty list.
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$articles(null);
        } else {
            RealmList<TKShopifyArticle> managedarticlesList = realmObject.realmGet$articles();
            // A fresh list replaces whatever an earlier, deeper visit stored.
            RealmList<TKShopifyArticle> unmanagedarticlesList = new RealmList<TKShopifyArticle>();
            unmanagedObject.realmSet$articles(unmanagedarticlesList);
            int nextDepth = currentDepth + 1;
            int size = managedarticlesList.size();
            for (int i = 0; i < size; i++) {
                // nextDepth never exceeds maxDepth here, since this branch runs only when
                // currentDepth is below it.
                TKShopifyArticle item = ShopifyArticleProxy.createDetachedCopy(managedarticlesList.get(i), nextDepth, maxDepth, cache);
                unmanagedarticlesList.add(item);
            }
        }
        return unmanagedObject;
    }

    /**
     * Returns the row key for object, creating a new row unless object is a proxy already bound to
     * this realm. The cache maps each written object to its row, so shared articles link to one
     * row.
     */
    public static long insert(Realm realm, TKShopifyBlogResponse object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.f().e != null && proxy.f().e.c.c.equals(realm.c.c)) {
                // Reuses the existing row's key from M() instead of writing a new row.
                return proxy.f().c.M();
            }
        }
        Table table = realm.j.g(TKShopifyBlogResponse.class);
        long tableNativePtr = table.b;
        RealmSchema schema = realm.j;
        schema.a();
        BlogResponseColumnInfo columnInfo = (BlogResponseColumnInfo) schema.f.a(TKShopifyBlogResponse.class);
        long rowIndex = OsObject.createRow(table);
        // Cached before the articles so an article that leads back to this object finds the row
        // already written.
        cache.put(object, rowIndex);
        RealmList<TKShopifyArticle> articlesList = object.realmGet$articles();
        if (articlesList != null) {
            // Bound to this row's articles column; items are appended in source iteration order.
            OsList osList = new OsList(table.l(rowIndex), columnInfo.articlesColKey);
            for (TKShopifyArticle articlesItem : articlesList) {
                Long cacheItemIndexarticles = cache.get(articlesItem);
                if (cacheItemIndexarticles == null) {
                    cacheItemIndexarticles = ShopifyArticleProxy.insert(realm, articlesItem, cache);
                }
                OsList.nativeAddRow(osList.b, cacheItemIndexarticles);
            }
        }
        return rowIndex;
    }

    /**
     * Like insert, but articles go through insertOrUpdate and the row's list is rewritten:
     * overwritten slot by slot when the lengths match, rebuilt otherwise.
     */
    public static long insertOrUpdate(Realm realm, TKShopifyBlogResponse object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.f().e != null && proxy.f().e.c.c.equals(realm.c.c)) {
                return proxy.f().c.M();
            }
        }
        Table table = realm.j.g(TKShopifyBlogResponse.class);
        long tableNativePtr = table.b;
        RealmSchema schema = realm.j;
        schema.a();
        BlogResponseColumnInfo columnInfo = (BlogResponseColumnInfo) schema.f.a(TKShopifyBlogResponse.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        OsList osList = new OsList(table.l(rowIndex), columnInfo.articlesColKey);
        RealmList<TKShopifyArticle> articlesList = object.realmGet$articles();
        // With 3 source articles and 3 stored links, slots 0, 1 and 2 are overwritten in place and
        // nothing is removed.
        if (articlesList != null && articlesList.size() == osList.c()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = articlesList.size();
            for (int i = 0; i < objects; i++) {
                TKShopifyArticle linkedObject = articlesList.get(i);
                Long cacheitemIndexarticles = cache.get(linkedObject);
                if (cacheitemIndexarticles == null) {
                    cacheitemIndexarticles = ShopifyArticleProxy.insertOrUpdate(realm, linkedObject, cache);
                }
                osList.b(i, cacheitemIndexarticles);
            }
        } else {
            // Sizes differ or the source is null: all links are removed, then the source items are
            // appended, so a null list leaves the column empty.
            OsList.nativeRemoveAll(osList.b);
            if (articlesList != null) {
                for (TKShopifyArticle articlesItem : articlesList) {
                    Long cacheItemIndexarticles = cache.get(articlesItem);
                    if (cacheItemIndexarticles == null) {
                        cacheItemIndexarticles = ShopifyArticleProxy.insertOrUpdate(realm, articlesItem, cache);
                    }
                    OsList.nativeAddRow(osList.b, cacheItemIndexarticles);
                }
            }
        }
        return rowIndex;
    }


    @Override
    public String toString() {
        // An invalid object gets fixed text instead of a read from its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("TKShopifyBlogResponse = proxy[");
        stringBuilder.append("{articles:");
        // Prints only the list length, e.g. TKShopifyBlogResponse =
        // proxy[{articles:RealmList<TKShopifyArticle>[2]}] for two articles.
        stringBuilder.append("RealmList<TKShopifyArticle>[").append(realmGet$articles().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> f() {
        return proxyState;
    }

    @Override
    public void g() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.i.get();
        columnInfo = (BlogResponseColumnInfo) objectContext.c;
        proxyState = new ProxyState<TKShopifyBlogResponse>(this);
        proxyState.e = objectContext.a;
        proxyState.c = objectContext.b;
        proxyState.f_4 = objectContext.d;
        proxyState.g = objectContext.e;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || BlogResponseRealmProxy.class != o.getClass()) return false;
        final BlogResponseRealmProxy aTKShopifyBlogResponse = (BlogResponseRealmProxy) o;
        String path = proxyState.e.c.c;
        String otherPath = aTKShopifyBlogResponse.proxyState.e.c.c;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        String tableName = proxyState.c.u().j();
        String otherTableName = aTKShopifyBlogResponse.proxyState.c.u().j();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        return proxyState.c.M() == aTKShopifyBlogResponse.proxyState.c.M();
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.e.c.c;
        String tableName = proxyState.c.u().j();
        long rowIndex = proxyState.c.M();
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XORing its high and low halves.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }


    @Override
    public RealmList<TKShopifyArticle> realmGet$articles() {
        proxyState.e.a();
        // The list is built once per proxy and reused on later calls.
        if (articles != null) {
            return articles;
        }
        Class featureClass = tk.misalia.is.teogkaffi.realmDb.TKShopifyArticle.class;
        // Wraps the row's articles column at the key resolved in BlogResponseColumnInfo.
        OsList osList = proxyState.c.p(columnInfo.articlesColKey);
        articles = new RealmList<>(featureClass, osList, proxyState.e);
        return articles;
    }

    @Override
    public void realmSet$articles(RealmList<TKShopifyArticle> value) {
        // When b is set, the setter does nothing unless f_4 is true and "articles" is absent from
        // the excluded names in g.
        if (proxyState.b) {
            if (!proxyState.f_4) return;
            if (proxyState.g.contains("articles")) {
                return;
            }
            // Unmanaged items are copied into the Realm before linking
            if (value != null && !value.q()) {
                final Realm realm = (Realm) proxyState.e;
                final RealmList<TKShopifyArticle> original = value;
                value = new RealmList<TKShopifyArticle>();
                for (TKShopifyArticle item : original) {
                    // Nulls and managed items are kept; only unmanaged items are passed through
                    // realm.A before linking.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.A(item));
                    }
                }
            }
        }
        proxyState.e.a();
        OsList osList = proxyState.c.p(columnInfo.articlesColKey);
        // Same rule as insertOrUpdate: a source of 3 against 2 stored links clears the list and
        // appends all 3; equal lengths overwrite slot by slot.
        if (value == null || value.size() != osList.c()) {
            OsList.nativeRemoveAll(osList.b);
            if (value == null) {
                return;
            }
            for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
                proxyState.a(linkedObject);
                // Each linked object is cast to a proxy, and its row's M() value is stored as the
                // link target.
                long targetObjIndex = ((RealmObjectProxy) linkedObject).f().c.M();
                OsList.nativeAddRow(osList.b, targetObjIndex);
            }
        } else {
            int size = value.size();
            for (int i = 0; i < size; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.a(linkedObject);
                long targetObjIndex = ((RealmObjectProxy) linkedObject).f().c.M();
                osList.b(i, targetObjIndex);
            }
        }
    }

    /**
     * Holds the column keys for the TKShopifyBlogResponse table, looked up by name in the schema
     * when it is constructed.
     */
    public static final class BlogResponseColumnInfo extends ColumnInfo {
        public long articlesColKey;
        // Highest column index of the table, used to size the object builder
        public long maxColumnIndexValue;

        public BlogResponseColumnInfo(OsSchemaInfo schemaInfo) {
            super(1, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("TKShopifyBlogResponse");
            // Resolves the articles column key from the TKShopifyBlogResponse entry of schemaInfo.
            this.articlesColKey = b("articles", "articles", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.a();
        }

        @Override
        public final void c(final ColumnInfo src, final ColumnInfo dst) {
            final BlogResponseColumnInfo srcInfo = (BlogResponseColumnInfo) src;
            final BlogResponseColumnInfo dstInfo = (BlogResponseColumnInfo) dst;
            dstInfo.articlesColKey = srcInfo.articlesColKey;
            dstInfo.maxColumnIndexValue = srcInfo.maxColumnIndexValue;
        }
    }
}
