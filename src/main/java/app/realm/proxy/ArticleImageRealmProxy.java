/*
 * Maps image records onto the TKArticleImage table of a Realm database. A column-info object
 * resolves each field name to a column index, and the proxy's get and set methods read and write
 * those columns on the row held in its proxy state. That state is pulled from the thread's object
 * context by realm$injectObjectContext, so copyOrUpdate fills the context before creating a proxy
 * and clears it right after. copyOrUpdate, insert and insertOrUpdate write an unmanaged object's
 * fields into a new row, createDetachedCopy copies a row's fields back into an unmanaged object,
 * and the article backlink is computed from articles whose image field points at this row.
 */
package app.realm.proxy;

import io.realm.RealmFieldType;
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

import app.realm.proxy.internal.ColumnInfo;
import app.realm.proxy.internal.RealmObjectProxy;
import app.realm.proxy.internal.Row;
import tk.misalia.is.teogkaffi.realmDb.TKArticleImage;
import tk.misalia.is.teogkaffi.realmDb.TKShopifyArticle;

public class ArticleImageRealmProxy extends TKArticleImage
        implements RealmObjectProxy, ArticleImageRealmInterface {

    /**
     * Holds the column index of each of the eight persisted fields, looked up by name in the live
     * schema, so accessors never depend on fixed column positions.
     */
    public static final class ArticleImageColumnInfo extends ColumnInfo {
        public long createdAtIndex;
        public long heightIndex;
        public long idIndex;
        public long positionIndex;
        public long productIdIndex;
        public long srcIndex;
        public long updatedAtIndex;
        public long widthIndex;
        /**
         * Largest column index in the table, handed to OsObjectBuilder when copyOrUpdate builds a
         * new row.
         */
        public long maxColumnIndexValue;

        public ArticleImageColumnInfo(OsSchemaInfo schemaInfo) {
            // Sized for the eight persisted columns registered below.
            super(8, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("TKArticleImage");
            this.createdAtIndex = addColumnDetails("createdAt", "createdAt", objectSchemaInfo);
            this.heightIndex = addColumnDetails("height", "height", objectSchemaInfo);
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.positionIndex = addColumnDetails("position", "position", objectSchemaInfo);
            this.productIdIndex = addColumnDetails("productId", "productId", objectSchemaInfo);
            this.srcIndex = addColumnDetails("src", "src", objectSchemaInfo);
            this.updatedAtIndex = addColumnDetails("updatedAt", "updatedAt", objectSchemaInfo);
            this.widthIndex = addColumnDetails("width", "width", objectSchemaInfo);

            // Registers the computed backlink named article: rows of the article table whose image
            // field links to this object.
            addBacklinkDetails(schemaInfo,
                    "article",
                    "TKShopifyArticle",
                    "image");
            // Read after every column is added, so it covers all indices recorded above.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Overwrites each index in dst with the one in src, so anything holding a reference to dst
         * sees the new positions without the object being replaced.
         */
        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            final ArticleImageColumnInfo srcInfo = (ArticleImageColumnInfo) src;
            final ArticleImageColumnInfo dstInfo = (ArticleImageColumnInfo) dst;
            dstInfo.createdAtIndex = srcInfo.createdAtIndex;
            dstInfo.heightIndex = srcInfo.heightIndex;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.positionIndex = srcInfo.positionIndex;
            dstInfo.productIdIndex = srcInfo.productIdIndex;
            dstInfo.srcIndex = srcInfo.srcIndex;
            dstInfo.updatedAtIndex = srcInfo.updatedAtIndex;
            dstInfo.widthIndex = srcInfo.widthIndex;
            dstInfo.maxColumnIndexValue = srcInfo.maxColumnIndexValue;
        }
    }

    /**
     * Filled only by realm$injectObjectContext; every accessor dereferences it.
     */
    public ArticleImageColumnInfo columnInfo;
    /**
     * Null until injected; realm$injectObjectContext treats a non-null value as already done and
     * returns.
     */
    public ProxyState<TKArticleImage> proxyState;
    /**
     * Backlink results cached by realmGet$article after its first call.
     */
    public RealmResults<TKShopifyArticle> article;
    /**
     * Expected schema for this class, built once when the class is loaded.
     */
    public static final OsObjectSchemaInfo SCHEMA_INFO = createExpectedObjectSchemaInfo();

    /**
     * Ends the construction phase: from here on, setters write through the row instead of the
     * table-level path gated by acceptDefaultValue.
     */
    public ArticleImageRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies realm, row, column info and field settings from the per-thread object context that
     * the caller filled in; the early return means a second call cannot replace state that is
     * already set.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext threadState = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (ArticleImageColumnInfo) threadState.columnInfo;
        this.proxyState = new ProxyState<>(this);
        this.proxyState.realm = threadState.realm;
        this.proxyState.row = threadState.row;
        this.proxyState.acceptDefaultValue = threadState.acceptDefaultValue;
        this.proxyState.excludeFields = threadState.excludeFields;
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$createdAt() {
        // Every getter validates the owning realm before reading, so a closed realm fails here
        // instead of reading a stale row.
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.createdAtIndex);
    }

    @Override
    public void realmSet$createdAt(String value) {
        // Setter calls made while the object is still being constructed, such as from field
        // initializers, are dropped unless acceptDefaultValue is set; when allowed, they go to the
        // table with the default flag set to true.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            // Null is stored as an explicit null because createdAt is declared as a nullable
            // string column.
            if (value == null) {
                row.getTable().setNull(columnInfo.createdAtIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.createdAtIndex, row.getIndex(), value, true);
            return;
        }
        // After construction the write goes through the row, which requires a valid realm first.
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.createdAtIndex);
            return;
        }
        proxyState.row.setString(columnInfo.createdAtIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$height() {
        proxyState.realm.checkIfValid();
        // Stored as a 64-bit integer; the cast keeps the low 32 bits, so a stored 2147483648 would
        // read back as -2147483648.
        return (int) proxyState.row.getLong(columnInfo.heightIndex);
    }

    @Override
    public void realmSet$height(int value) {
        // Same construction rule as realmSet$createdAt, with no null branch because an int cannot
        // be null.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setLong(columnInfo.heightIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.heightIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$id() {
        proxyState.realm.checkIfValid();
        // Read as a long and narrowed to int like the other integer getters.
        return (int) proxyState.row.getLong(columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(int value) {
        // Dropped during construction unless default values are accepted, as in the other setters.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setLong(columnInfo.idIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.idIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$position() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.positionIndex);
    }

    @Override
    public void realmSet$position(int value) {
        // Same construction-phase gating as the other integer setters.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setLong(columnInfo.positionIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.positionIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$productId() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.productIdIndex);
    }

    @Override
    public void realmSet$productId(int value) {
        // Same construction-phase gating as the other integer setters.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setLong(columnInfo.productIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.productIdIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$src() {
        proxyState.realm.checkIfValid();
        // Can return null, since src is declared nullable in the schema.
        return (java.lang.String) proxyState.row.getString(columnInfo.srcIndex);
    }

    @Override
    public void realmSet$src(String value) {
        // Same two paths as realmSet$createdAt: table-level default write during construction, row
        // write afterward, each with a null branch.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.srcIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.srcIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.srcIndex);
            return;
        }
        proxyState.row.setString(columnInfo.srcIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$updatedAt() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.updatedAtIndex);
    }

    @Override
    public void realmSet$updatedAt(String value) {
        // Same construction and null handling as realmSet$createdAt.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.updatedAtIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.updatedAtIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.updatedAtIndex);
            return;
        }
        proxyState.row.setString(columnInfo.updatedAtIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$width() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.widthIndex);
    }

    @Override
    public void realmSet$width(int value) {
        // Same construction-phase gating as the other integer setters.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setLong(columnInfo.widthIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.widthIndex, value);
    }

    @Override
    public RealmResults<TKShopifyArticle> realmGet$article() {
        // Needs a valid realm and a row still attached to its table; the results are created on
        // first call and reused, and as live results they follow later link changes without being
        // rebuilt.
        BaseRealm realm = proxyState.realm;
        realm.checkIfValid();
        proxyState.row.checkIfAttached();
        // use the cached value if available
        if (article == null) {
            article = RealmResults.createBacklinkResults(realm, proxyState.row, TKShopifyArticle.class, "image");
        }
        return article;
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares eight persisted properties and one computed property, matching the columns
        // ArticleImageColumnInfo looks up.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("TKArticleImage", 8, 1);
        // The three flags after the type are primary key, indexed and required: the string fields
        // are optional, while every integer field is required.
        builder.addPersistedProperty("createdAt", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("height", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("position", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("productId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("src", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("updatedAt", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("width", RealmFieldType.INTEGER, false, false, true);
            // Computed, so it has no column of its own; its rows come from the image links stored
            // in the article table.
            builder.addComputedLinkProperty(
                    "article",
                    "TKShopifyArticle", "image");
        return builder.build();
    }

    public static ArticleImageColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ArticleImageColumnInfo(schemaInfo);
    }

    /**
     * Returns a managed object for the given one. An object already managed by the same realm file
     * is returned as is, one already copied in this pass comes back from the cache, and otherwise
     * a new row is built from its fields and wrapped in a proxy.
     */
    public static TKArticleImage copyOrUpdate(Realm realm, ArticleImageColumnInfo columnInfo, TKArticleImage object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy)object;
            ProxyState<?> otherProxyState = objectProxy.realmGet$proxyState();
            if (otherProxyState.realm != null) {
                BaseRealm otherRealm = otherProxyState.realm;
                // A managed object from another thread is rejected rather than copied.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same canonical path means the same realm file, so the object is already
                // stored there and no copy is made.
                if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext realmThreadState = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // The cache maps source objects to their managed copies, so an object reached twice during
        // one copy pass produces a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (TKArticleImage) cachedRealmObject;
        }

        TKArticleImage realmObject;
        RealmObjectProxy cachedCopy = cache.get(object);
        if (cachedCopy != null) {
            realmObject = (TKArticleImage) cachedCopy;
        } else {
            Table table = realm.schema.getTable(TKArticleImage.class);
            // Field values are collected in the builder and written together by createNewObject.
            OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
            builder.addString(columnInfo.createdAtIndex, object.realmGet$createdAt());
            builder.addInteger(columnInfo.heightIndex, object.realmGet$height());
            builder.addInteger(columnInfo.idIndex, object.realmGet$id());
            builder.addInteger(columnInfo.positionIndex, object.realmGet$position());
            builder.addInteger(columnInfo.productIdIndex, object.realmGet$productId());
            builder.addString(columnInfo.srcIndex, object.realmGet$src());
            builder.addString(columnInfo.updatedAtIndex, object.realmGet$updatedAt());
            builder.addInteger(columnInfo.widthIndex, object.realmGet$width());
            UncheckedRow row = builder.createNewObject();

            // wrap the new row in a proxy through the thread's object context
            final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
            RealmSchema schema = realm.schema;
            // Refreshes column indices before fetching the column info handed to the new proxy.
            schema.checkIndices();
            ColumnInfo rowColumnInfo = schema.columnIndices.getColumnInfo(TKArticleImage.class);
            List<String> excludeFields = Collections.emptyList();
            objectContext.realm = realm;
            objectContext.row = row;
            objectContext.columnInfo = rowColumnInfo;
            // Set to false because the row already holds the copied values, so construction-time
            // setter calls must not overwrite them.
            objectContext.acceptDefaultValue = false;
            objectContext.excludeFields = excludeFields;
            // realm$injectObjectContext reads the context fields set above, so they must be in
            // place before the proxy is created.
            realmObject = new ArticleImageRealmProxy();
            // Cleared right away so a later proxy on this thread cannot pick up this row.
            objectContext.clear();
            // Recorded so later references to the same source object in this pass reuse this
            // proxy.
            cache.put(object, (RealmObjectProxy) realmObject);
        }
        return realmObject;
    }

    /**
     * Returns an unmanaged copy, or null when realmObject is null or currentDepth exceeds
     * maxDepth. The cache keeps the shallowest depth at which each object was copied. Example:
     * copied first at depth 2 and then reached at depth 1, the same copy is refilled and its
     * minDepth drops to 1; reached again at depth 3, it is returned untouched.
     */
    public static TKArticleImage createDetachedCopy(TKArticleImage realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth <= maxDepth && realmObject != null) {
            RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
            TKArticleImage unmanagedObject;
            if (cachedObject == null) {
                unmanagedObject = new TKArticleImage();
                cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
            } else {
                // A hit at the same or a greater depth has nothing new to add, so the existing
                // copy is returned.
                if (currentDepth >= cachedObject.minDepth) {
                    return (TKArticleImage) cachedObject.object;
                }
                unmanagedObject = (TKArticleImage) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
            // Only the eight persisted fields are copied.
            unmanagedObject.realmSet$createdAt(realmObject.realmGet$createdAt());
            unmanagedObject.realmSet$height(realmObject.realmGet$height());
            unmanagedObject.realmSet$id(realmObject.realmGet$id());
            unmanagedObject.realmSet$position(realmObject.realmGet$position());
            unmanagedObject.realmSet$productId(realmObject.realmGet$productId());
            unmanagedObject.realmSet$src(realmObject.realmGet$src());
            unmanagedObject.realmSet$updatedAt(realmObject.realmGet$updatedAt());
            unmanagedObject.realmSet$width(realmObject.realmGet$width());
            return unmanagedObject;
        }
        return null;
    }

    @Override
    public String toString() {
        // An invalid object, for example a deleted one, cannot be read, so a fixed text is
        // returned instead of calling the getters.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces text like TKArticleImage =
        // proxy[{createdAt:null},{height:300},...,{width:400}], printing null strings as the word
        // null.
        StringBuilder stringBuilder = new StringBuilder("TKArticleImage = proxy[");
        stringBuilder.append("{createdAt:");
        stringBuilder.append(realmGet$createdAt() != null ? realmGet$createdAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{height:");
        stringBuilder.append(realmGet$height());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{position:");
        stringBuilder.append(realmGet$position());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{productId:");
        stringBuilder.append(realmGet$productId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{src:");
        stringBuilder.append(realmGet$src() != null ? realmGet$src() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updatedAt:");
        stringBuilder.append(realmGet$updatedAt() != null ? realmGet$updatedAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{width:");
        stringBuilder.append(realmGet$width());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Two proxies are equal when they point at the same row index of the same table in the same
     * realm file; field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact proxy class, so a plain TKArticleImage never equals a proxy.
        if (o == null || ArticleImageRealmProxy.class != o.getClass()) {
            return false;
        }
        ArticleImageRealmProxy other = (ArticleImageRealmProxy) o;

        String realmName = proxyState.realm.configuration.canonicalPath;
        String otherRealmName = other.proxyState.realm.configuration.canonicalPath;
        // Null-aware comparison of the canonical paths.
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) {
            return false;
        }

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = other.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }

        return proxyState.row.getIndex() == other.proxyState.row.getIndex();
    }

    /**
     * Hashes the same three keys that equals compares, so equal proxies get equal hashes.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.realm.configuration.canonicalPath;
        String tableName = proxyState.row.getTable().getName();
        long rowIndex = proxyState.row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XORing its halves; for example, index 5
        // contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Writes the object into a new row without creating a proxy and returns the row index. An
     * object already managed by this realm file returns its existing index, and the cache maps
     * each source object to its new row index.
     */
    public static long insert(Realm realm, TKArticleImage object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().realm != null
                && ((RealmObjectProxy) object).realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
            return ((RealmObjectProxy) object).realmGet$proxyState().row.getIndex();
        }
        Table table = realm.schema.getTable(TKArticleImage.class);
        long tableNativePtr = table.nativePtr;
        RealmSchema schema = realm.schema;
        // Refreshes column indices before reading the column info used for the native writes.
        schema.checkIndices();
        ArticleImageRealmProxy.ArticleImageColumnInfo columnInfo = (ArticleImageRealmProxy.ArticleImageColumnInfo) schema.columnIndices.getColumnInfo(TKArticleImage.class);
        long rowIndex = OsObject.createRow(table);
        // Cached before the fields are written, so the row index is known to the caller as soon as
        // the row exists.
        cache.put(object, rowIndex);
        String realmGet$createdAt = object.realmGet$createdAt();
        // Null strings are skipped, so the column keeps whatever the new row was created with.
        if (realmGet$createdAt != null) {
            // The false last argument marks this as an ordinary write, not a default value.
            Table.nativeSetString(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$createdAt, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.heightIndex, rowIndex, object.realmGet$height(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, object.realmGet$id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.positionIndex, rowIndex, object.realmGet$position(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.productIdIndex, rowIndex, object.realmGet$productId(), false);
        String realmGet$src = object.realmGet$src();
        if (realmGet$src != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.srcIndex, rowIndex, realmGet$src, false);
        }
        String realmGet$updatedAt = object.realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, realmGet$updatedAt, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.widthIndex, rowIndex, object.realmGet$width(), false);
        return rowIndex;
    }

    /**
     * Takes the same path as insert, except that null strings are written as explicit nulls
     * instead of being skipped.
     */
    public static long insertOrUpdate(Realm realm, TKArticleImage object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().realm != null
                && ((RealmObjectProxy) object).realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
            return ((RealmObjectProxy) object).realmGet$proxyState().row.getIndex();
        }
        Table table = realm.schema.getTable(TKArticleImage.class);
        long tableNativePtr = table.nativePtr;
        RealmSchema schema = realm.schema;
        schema.checkIndices();
        ArticleImageRealmProxy.ArticleImageColumnInfo columnInfo = (ArticleImageRealmProxy.ArticleImageColumnInfo) schema.columnIndices.getColumnInfo(TKArticleImage.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$createdAt = object.realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$createdAt, false);
        } else {
            // Null is written explicitly here, unlike in insert, which skips it.
            Table.nativeSetNull(tableNativePtr, columnInfo.createdAtIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.heightIndex, rowIndex, object.realmGet$height(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, object.realmGet$id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.positionIndex, rowIndex, object.realmGet$position(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.productIdIndex, rowIndex, object.realmGet$productId(), false);
        String realmGet$src = object.realmGet$src();
        if (realmGet$src != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.srcIndex, rowIndex, realmGet$src, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.srcIndex, rowIndex, false);
        }
        String realmGet$updatedAt = object.realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, realmGet$updatedAt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.widthIndex, rowIndex, object.realmGet$width(), false);
        return rowIndex;
    }
}
