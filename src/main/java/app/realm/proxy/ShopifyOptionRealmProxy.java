/*
 * Backs the option model with one database row. The static block declares five persisted
 * properties, and the nested column-info class resolves their column indices by name. Outside
 * construction, each realmGet$/realmSet$ accessor checks that the realm is valid and then reads or
 * writes the row through those indices. The static helpers move data between plain and managed
 * objects: copyOrUpdate, insert and insertOrUpdate write an object's fields into a row, and
 * createDetachedCopy reads a managed object back into a plain instance. initializeProxy takes its
 * realm, row and column info from the shared object context, which copyOrUpdate fills just before
 * it constructs the proxy.
 */
package app.realm.proxy;

import app.realm.proxy.internal.ColumnInfo;
import app.realm.proxy.internal.NativeContext;
import app.realm.proxy.internal.RealmObjectProxy;
import app.realm.proxy.internal.Row;
import io.realm.RealmFieldType;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import tk.misalia.is.teogkaffi.realmDb.TKShopifyOption;

public class ShopifyOptionRealmProxy
    extends TKShopifyOption
    implements RealmObjectProxy, ShopifyOptionRealmInterface {

    /**
     * Maps each of the five model fields to its column index, found by name in the schema info.
     * Instances are created through createColumnInfo.
     */
    public static final class ShopifyOptionColumnInfo extends ColumnInfo {
        public long idIndex;
        public long nameIndex;
        public long positionIndex;
        public long productIdIndex;
        public long valuesIndex;
        /**
         * copyOrUpdate sizes its object builder as maxColumnIndex + 1; for example, a value of 4
         * gives 5 slots, one for each index from 0 to 4.
         */
        public long maxColumnIndex;

        public ShopifyOptionColumnInfo(OsSchemaInfo schemaInfo) {
            // The 5 matches the five addColumn calls below.
            super(5, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("TKShopifyOption");
            // Each call passes the field name twice and stores the returned index in the matching
            // field.
            this.idIndex = this.addColumn("id", "id", objectSchemaInfo);
            this.nameIndex = this.addColumn("name", "name", objectSchemaInfo);
            this.positionIndex = this.addColumn("position", "position", objectSchemaInfo);
            this.productIdIndex = this.addColumn("productId", "productId", objectSchemaInfo);
            this.valuesIndex = this.addColumn("values", "values", objectSchemaInfo);
            this.maxColumnIndex = objectSchemaInfo.a();
        }

        @Override
        public final void copyColumnInfo(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Unchecked casts: both arguments must be instances of this class, or a
            // ClassCastException is thrown.
            final ShopifyOptionColumnInfo src = (ShopifyOptionColumnInfo) rawSrc;
            final ShopifyOptionColumnInfo dst = (ShopifyOptionColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.nameIndex = src.nameIndex;
            dst.positionIndex = src.positionIndex;
            dst.productIdIndex = src.productIdIndex;
            dst.valuesIndex = src.valuesIndex;
            dst.maxColumnIndex = src.maxColumnIndex;
        }
    }

    public static final OsObjectSchemaInfo schemaInfo;

    static {
        // The arrays are sized for five persisted properties and no computed ones, and the order
        // of assignment below sets the order of properties passed to nativeAddProperties.
        long[] persistedProperties = new long[5];
        long[] computedProperties = new long[0];
        persistedProperties[0] = Property.nativeCreatePersistedProperty("id", Property.a(RealmFieldType.INTEGER, true), false, false);
        persistedProperties[1] = Property.nativeCreatePersistedProperty("name", Property.a(RealmFieldType.STRING, false), false, false);
        persistedProperties[2] = Property.nativeCreatePersistedProperty("position", Property.a(RealmFieldType.INTEGER, true), false, false);
        persistedProperties[3] = Property.nativeCreatePersistedProperty("productId", Property.a(RealmFieldType.INTEGER, true), false, false);
        persistedProperties[4] = Property.nativeCreatePersistedProperty("values", Property.a(RealmFieldType.STRING_LIST, false), false, false);
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("TKShopifyOption", null);
        OsObjectSchemaInfo.nativeAddProperties(info.b, persistedProperties, computedProperties);
        schemaInfo = info;
    }

    /**
     * Set by initializeProxy from the object context; every accessor reads its column indices from
     * here.
     */
    public ShopifyOptionColumnInfo columnInfo;
    public ProxyState<TKShopifyOption> proxyState;
    /**
     * Holds the list wrapper built on the first realmGet$values call. realmSet$values writes
     * through the native list and does not replace this field.
     */
    public RealmList<String> valuesList;

    public ShopifyOptionRealmProxy() {
        this.proxyState.setConstructionFinished();
    }

    @Override
    public void initializeProxy() {
        // A second call returns at once, so the context is read only once for each proxy.
        if (this.proxyState != null) {
            return;
        }
        // The caller must fill this context before construction, as copyOrUpdate does. Otherwise
        // the proxy picks up whatever row and column info the context holds at that moment.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ShopifyOptionColumnInfo) context.columnInfo;
        this.proxyState = new ProxyState<TKShopifyOption>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    @SuppressWarnings("cast")
    @Override
    public long realmGet$id() {
        // checkIfValid runs first so that an unusable realm fails before the row is read.
        proxyState.realm.checkIfValid();
        return (long) proxyState.row.getLong(columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(long value) {
        // While under construction, the write is dropped unless acceptDefaultValue is set. If it
        // is set, the value goes straight to the table, and checkIfValid is skipped. copyOrUpdate
        // sets acceptDefaultValue to false, so any setter calls made during its construction are
        // ignored.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().q(columnInfo.idIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$name() {
        proxyState.realm.checkIfValid();
        return (String) proxyState.row.getString(columnInfo.nameIndex);
    }

    @Override
    public void realmSet$name(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            // Null and non-null names take separate table calls during construction, just as they
            // do below.
            if (value == null) {
                row.getTable().r(columnInfo.nameIndex, row.getIndex(), true);
            } else {
                row.getTable().s(columnInfo.nameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.realm.checkIfValid();
        // A null value clears the cell through setNull, so setString is reached only with a
        // non-null value.
        if (value == null) {
            proxyState.row.setNull(columnInfo.nameIndex);
            return;
        }
        proxyState.row.setString(columnInfo.nameIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$position() {
        proxyState.realm.checkIfValid();
        // The column holds a long; the cast to int keeps only the low 32 bits, so 2^32 + 5 reads
        // back as 5.
        return (int) proxyState.row.getLong(columnInfo.positionIndex);
    }

    @Override
    public void realmSet$position(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            proxyState.row.getTable().q(columnInfo.positionIndex, proxyState.row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        // Widening int to long loses nothing, so a position written here reads back unchanged.
        proxyState.row.setLong(columnInfo.positionIndex, (long) value);
    }

    @SuppressWarnings("cast")
    @Override
    public long realmGet$productId() {
        proxyState.realm.checkIfValid();
        return (long) proxyState.row.getLong(columnInfo.productIdIndex);
    }

    @Override
    public void realmSet$productId(long value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            proxyState.row.getTable().q(columnInfo.productIdIndex, proxyState.row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.productIdIndex, (long) value);
    }

    @Override
    public RealmList<String> realmGet$values() {
        proxyState.realm.checkIfValid();
        // use the cached value if available
        if (valuesList != null) {
            return valuesList;
        } else {
            // The wrapper is built once and cached in valuesList, so every later call returns the
            // same RealmList instance.
            OsList osList = proxyState.row.getValueList(columnInfo.valuesIndex, RealmFieldType.STRING_LIST);
            valuesList = new RealmList<String>(java.lang.String.class, osList, proxyState.realm);
            return valuesList;
        }
    }

    @Override
    public void realmSet$values(RealmList<String> value) {
        // During construction, the write goes ahead only if defaults are accepted and "values" is
        // not in excludeFields. When it goes ahead, it falls through to the normal path below,
        // including checkIfValid.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            if (proxyState.excludeFields.contains("values")) {
                return;
            }
        }

        proxyState.realm.checkIfValid();
        OsList osList = proxyState.row.getValueList(columnInfo.valuesIndex, RealmFieldType.STRING_LIST);
        // Existing items are removed before the null check, so passing null empties the list
        // instead of leaving it as it was.
        OsList.nativeRemoveAll(osList.b);

        if (value == null) {
            return;
        }

        // Items are appended in iteration order, and null items are kept as null entries; for
        // example, [a, null, b] stores three entries.
        for (String item : value) {
            if (item == null) {
                OsList.nativeAddNull(osList.b);
            } else {
                OsList.nativeAddString(osList.b, item);
            }
        }
    }

    @Override
    public ProxyState<?> getProxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Identity is the realm path, table name and row index, the same three values equals
        // compares. Null strings count as 0.
        String realmName = proxyState.realm.configuration.path;
        String tableName = proxyState.row.getTable().j();
        long rowIndex = proxyState.row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The row index is folded by XOR of its high and low 32 bits; for example, index 5
        // contributes 5, and index 2^32 contributes 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // The classes must match exactly, so a plain model instance never equals a proxy, even
        // when its field values are the same.
        if (ShopifyOptionRealmProxy.class != o.getClass()) return false;

        ShopifyOptionRealmProxy aTKShopifyOption = (ShopifyOptionRealmProxy) o;

        String path = proxyState.realm.configuration.path;
        String otherPath = aTKShopifyOption.proxyState.realm.configuration.path;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.row.getTable().j();
        String otherTableName = aTKShopifyOption.proxyState.row.getTable().j();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Two proxies for the same row of the same table in the same file are equal even when they
        // are different Java objects.
        if (proxyState.row.getIndex() != aTKShopifyOption.proxyState.row.getIndex()) return false;

        return true;
    }

    @Override
    public String toString() {
        // An invalid object returns a fixed string before any getter runs, because each getter
        // calls checkIfValid.
        if (!RealmObjectValidator.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("TKShopifyOption = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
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
        stringBuilder.append("{values:");
        // Only the list size is printed, for example RealmList<String>[3], not the items.
        stringBuilder.append("RealmList<String>[").append(realmGet$values().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    public static ShopifyOptionColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ShopifyOptionColumnInfo(schemaInfo);
    }

    /**
     * Returns a managed object for the given object in realm. An object already managed by a realm
     * with the same path is returned unchanged. A source already in cache returns its earlier
     * copy. Otherwise the object's fields are written into a new row through a native object
     * builder, and a proxy for that row is returned.
     */
    public static TKShopifyOption copyOrUpdate(Realm realm, ShopifyOptionColumnInfo columnInfo, TKShopifyOption object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.getProxyState().realm != null) {
                final BaseRealm otherRealm = proxy.getProxyState().realm;
                // An object whose realm is on a different thread is rejected before anything is
                // written.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same path means the object already lives in this realm's file, so it is
                // returned as is and nothing is copied.
                if (otherRealm.configuration.path.equals(realm.configuration.path)) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();

        // cache maps source objects to copies made earlier in the same operation, so an object
        // reached twice is copied only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (TKShopifyOption) cachedRealmObject;
        }

        RealmObjectProxy cachedCopy = cache.get(object);
        TKShopifyOption realmObject;
        if (cachedCopy != null) {
            realmObject = (TKShopifyOption) cachedCopy;
        } else {
            Table table = realm.schema.getTableForClass(TKShopifyOption.class);
            long maxColumnIndex = columnInfo.maxColumnIndex;
            OsSharedRealm sharedRealm = table.d_5;
            long sharedRealmPtr = sharedRealm.getNativePtr();
            long tableNativePtr = table.b;
            // One builder slot for each column index from 0 to maxColumnIndex.
            long builderPtr = OsObjectBuilder.nativeCreateBuilder(maxColumnIndex + 1L);
            NativeContext context = sharedRealm.context;
            // the result is not used further
            flags.contains(ImportFlag.CHECK_SAME_VALUES_BEFORE_SET);

            long idColumnIndex = columnInfo.idIndex;
            Long id = object.realmGet$id();
            if (id == null) {
                OsObjectBuilder.nativeAddNull(builderPtr, idColumnIndex);
            } else {
                OsObjectBuilder.nativeAddInteger(builderPtr, idColumnIndex, id.longValue());
            }

            long nameColumnIndex = columnInfo.nameIndex;
            // A null name is written as a null cell.
            String name = object.realmGet$name();
            if (name == null) {
                OsObjectBuilder.nativeAddNull(builderPtr, nameColumnIndex);
            } else {
                OsObjectBuilder.nativeAddString(builderPtr, nameColumnIndex, name);
            }

            long positionColumnIndex = columnInfo.positionIndex;
            Integer position = object.realmGet$position();
            if (position == null) {
                OsObjectBuilder.nativeAddNull(builderPtr, positionColumnIndex);
            } else {
                OsObjectBuilder.nativeAddInteger(builderPtr, positionColumnIndex, position.intValue());
            }

            long productIdColumnIndex = columnInfo.productIdIndex;
            Long productId = object.realmGet$productId();
            if (productId == null) {
                OsObjectBuilder.nativeAddNull(builderPtr, productIdColumnIndex);
            } else {
                OsObjectBuilder.nativeAddInteger(builderPtr, productIdColumnIndex, productId.longValue());
            }

            long valuesColumnIndex = columnInfo.valuesIndex;
            RealmList<String> values = object.realmGet$values();
            // A null list still writes an empty list to the column, so the new row gets a values
            // list either way.
            if (values != null) {
                long listPtr = OsObjectBuilder.nativeStartList(values.size());
                // Items are added by index in order, and null items become null entries.
                for (int i = 0; i < values.size(); i++) {
                    String item = values.get(i);
                    if (item == null) {
                        OsObjectBuilder.nativeAddNullListItem(listPtr);
                    } else {
                        OsObjectBuilder.nativeAddStringListItem(listPtr, item);
                    }
                }
                OsObjectBuilder.nativeStopList(builderPtr, valuesColumnIndex, listPtr);
            } else {
                OsObjectBuilder.nativeStopList(builderPtr, valuesColumnIndex, OsObjectBuilder.nativeStartList(0L));
            }

            UncheckedRow row;
            try {
                // The builder is destroyed in finally, so its native memory is released even if
                // row creation throws.
                long rowPtr = OsObjectBuilder.nativeCreateOrUpdate(sharedRealmPtr, tableNativePtr, builderPtr, false, false);
                row = new UncheckedRow(context, table, rowPtr);
            } finally {
                OsObjectBuilder.nativeDestroyBuilder(builderPtr);
            }

            // The shared context is filled with the new row and its column info right before the
            // proxy is constructed, because initializeProxy reads them from there. Setting
            // acceptDefaultValue to false makes setter calls during construction do nothing.
            BaseRealm.RealmObjectContext rowContext = BaseRealm.objectContext.get();
            RealmSchema schema = realm.schema;
            schema.checkColumnInfo();
            ColumnInfo rowColumnInfo = schema.columnIndices.getColumnInfo(TKShopifyOption.class);
            List<String> excludeFields = Collections.emptyList();
            rowContext.realm = realm;
            rowContext.row = row;
            rowContext.columnInfo = rowColumnInfo;
            rowContext.acceptDefaultValue = false;
            rowContext.excludeFields = excludeFields;
            realmObject = new ShopifyOptionRealmProxy();
            // The context is cleared right after construction, so the next proxy does not pick up
            // this row.
            rowContext.clear();
            // Recorded so that later references to the same source object in this operation reuse
            // this copy.
            cache.put(object, (RealmObjectProxy) realmObject);
        }
        return realmObject;
    }

    /**
     * Copies a managed object into a plain model instance. It returns null for null input or when
     * currentDepth exceeds maxDepth. The cache keeps one copy for each source. A cached copy is
     * returned as is when it is reached again at the same or a deeper level. When it is reached at
     * a shallower level, it is filled again and its minDepth is lowered; for example, first seen
     * at depth 2 and then at depth 1, minDepth becomes 1 and the fields are copied again.
     */
    public static TKShopifyOption createDetachedCopy(TKShopifyOption realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth <= maxDepth && realmObject != null) {
            RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
            TKShopifyOption unmanagedObject;
            if (cachedObject == null) {
                unmanagedObject = new TKShopifyOption();
                cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
            } else {
                if (currentDepth >= cachedObject.minDepth) {
                    return (TKShopifyOption) cachedObject.object;
                }
                unmanagedObject = (TKShopifyOption) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
            unmanagedObject.realmSet$id(realmObject.realmGet$id());
            unmanagedObject.realmSet$name(realmObject.realmGet$name());
            unmanagedObject.realmSet$position(realmObject.realmGet$position());
            unmanagedObject.realmSet$productId(realmObject.realmGet$productId());
            // The detached object gets its own new RealmList, filled with the source's items.
            unmanagedObject.realmSet$values(new RealmList<String>());
            unmanagedObject.realmGet$values().addAll(realmObject.realmGet$values());
            return unmanagedObject;
        }
        return null;
    }

    /**
     * Writes object into a new row and returns that row's index. An object already managed by a
     * realm with the same path returns its existing row index, and nothing is written.
     */
    public static long insert(Realm realm, TKShopifyOption object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).getProxyState().realm != null && ((RealmObjectProxy) object).getProxyState().realm.configuration.path.equals(realm.configuration.path)) {
            return ((RealmObjectProxy) object).getProxyState().row.getIndex();
        }
        Table table = realm.schema.getTableForClass(TKShopifyOption.class);
        long tableNativePtr = table.b;
        RealmSchema schema = realm.schema;
        schema.checkColumnInfo();
        ShopifyOptionColumnInfo columnInfo = (ShopifyOptionColumnInfo) schema.columnIndices.getColumnInfo(TKShopifyOption.class);
        long rowIndex = OsObject.createRow(table);
        // The row index is cached before any field is set.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, object.realmGet$id(), false);
        String name = object.realmGet$name();
        // A null name is skipped, so the cell keeps the value createRow gave it.
        if (name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, name, false);
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.positionIndex, rowIndex, object.realmGet$position(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.productIdIndex, rowIndex, object.realmGet$productId(), false);

        RealmList<String> valuesList = object.realmGet$values();
        // A null values list writes nothing. Otherwise the items are appended to the new row's
        // list in order, with nulls kept.
        if (valuesList != null) {
            OsList valuesOsList = new OsList(table.l(rowIndex), columnInfo.valuesIndex);
            for (String valuesItem : valuesList) {
                if (valuesItem == null) {
                    OsList.nativeAddNull(valuesOsList.b);
                } else {
                    OsList.nativeAddString(valuesOsList.b, valuesItem);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Works like insert but writes every column explicitly: a null name is set through
     * nativeSetNull, and the values list is cleared before items are appended.
     */
    public static long insertOrUpdate(Realm realm, TKShopifyOption object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).getProxyState().realm != null && ((RealmObjectProxy) object).getProxyState().realm.configuration.path.equals(realm.configuration.path)) {
            return ((RealmObjectProxy) object).getProxyState().row.getIndex();
        }
        Table table = realm.schema.getTableForClass(TKShopifyOption.class);
        long tableNativePtr = table.b;
        RealmSchema schema = realm.schema;
        schema.checkColumnInfo();
        ShopifyOptionColumnInfo columnInfo = (ShopifyOptionColumnInfo) schema.columnIndices.getColumnInfo(TKShopifyOption.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, object.realmGet$id(), false);
        String name = object.realmGet$name();
        if (name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.positionIndex, rowIndex, object.realmGet$position(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.productIdIndex, rowIndex, object.realmGet$productId(), false);

        // The list is cleared first, so afterwards it holds exactly the source items, and it stays
        // empty when the source list is null.
        OsList valuesOsList = new OsList(table.l(rowIndex), columnInfo.valuesIndex);
        OsList.nativeRemoveAll(valuesOsList.b);
        RealmList<String> valuesList = object.realmGet$values();
        if (valuesList != null) {
            for (String valuesItem : valuesList) {
                if (valuesItem == null) {
                    OsList.nativeAddNull(valuesOsList.b);
                } else {
                    OsList.nativeAddString(valuesOsList.b, valuesItem);
                }
            }
        }

        return rowIndex;
    }
}
