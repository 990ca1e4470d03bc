/*
 * Maps a stored metafield record onto Java accessors: MetafieldColumnInfo resolves each field name
 * to a column index, and the getters and setters use those indices to read or write the bound row
 * through proxyState. Setters take one of two paths: when proxyState.b is set they write through
 * the row's table by row key, but only if f_4 is true; otherwise they call proxyState.e.a() and
 * write the row directly. Static helpers describe the expected schema, write an object into a
 * realm (copyOrUpdate, insert, insertOrUpdate) or build a detached copy. The product getter lazily
 * builds a back-link query over TKShopifyProduct.metafields, and equals and hashCode identify a
 * proxy by realm path, table name and row key.
 */
package app.realm.proxy;

import app.realm.proxy.internal.ColumnInfo;
import app.realm.proxy.internal.RealmObjectProxy;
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

import tk.misalia.is.teogkaffi.realmDb.TKShopifyMetafield;
import tk.misalia.is.teogkaffi.realmDb.TKShopifyProduct;

public class TKShopifyMetafieldProxy extends TKShopifyMetafield implements
    RealmObjectProxy, TKShopifyMetafieldRealmInterface {

  /**
   * Holds the column index of each stored field, looked up by name in the TKShopifyMetafield
   * object schema, so that accessors address columns by index; c copies every index from one
   * instance to another.
   */
  public static final class MetafieldColumnInfo extends ColumnInfo {
    public long createdAtIndex;
    public long descriptionIndex;
    public long idIndex;
    public long keyIndex;
    public long namespaceIndex;
    public long ownerIdIndex;
    public long ownerResourceIndex;
    public long updatedAtIndex;
    public long valueIndex;
    public long valueTypeIndex;
    /**
     * Read from objectSchemaInfo.a() after all lookups, and passed with the table and flags to
     * OsObjectBuilder in copyOrUpdate.
     */
    public long maxColumnIndex;

    public MetafieldColumnInfo(OsSchemaInfo schemaInfo) {
      // The 10 matches the ten fields looked up below and the ten properties in the static schema
      // builder, so adding a field means changing all three places.
      super(10, true);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("TKShopifyMetafield");
      createdAtIndex = b("createdAt", "createdAt", objectSchemaInfo);
      descriptionIndex = b("description", "description", objectSchemaInfo);
      idIndex = b("id", "id", objectSchemaInfo);
      keyIndex = b("key", "key", objectSchemaInfo);
      namespaceIndex = b("namespace", "namespace", objectSchemaInfo);
      ownerIdIndex = b("ownerId", "ownerId", objectSchemaInfo);
      ownerResourceIndex = b("ownerResource", "ownerResource", objectSchemaInfo);
      updatedAtIndex = b("updatedAt", "updatedAt", objectSchemaInfo);
      valueIndex = b("value", "value", objectSchemaInfo);
      valueTypeIndex = b("valueType", "valueType", objectSchemaInfo);
      // The product link gets no index field of its own; it is registered as coming from
      // TKShopifyProduct's metafields, matching builder.a in the static block.
      a(schemaInfo, "product",
          "TKShopifyProduct", "metafields");

      this.maxColumnIndex = objectSchemaInfo.a();
    }

    @Override
    public final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final MetafieldColumnInfo src = (MetafieldColumnInfo) rawSrc;
      final MetafieldColumnInfo dst = (MetafieldColumnInfo) rawDst;
      dst.createdAtIndex = src.createdAtIndex;
      dst.descriptionIndex = src.descriptionIndex;
      dst.idIndex = src.idIndex;
      dst.keyIndex = src.keyIndex;
      dst.namespaceIndex = src.namespaceIndex;
      dst.ownerIdIndex = src.ownerIdIndex;
      dst.ownerResourceIndex = src.ownerResourceIndex;
      dst.updatedAtIndex = src.updatedAtIndex;
      dst.valueIndex = src.valueIndex;
      dst.valueTypeIndex = src.valueTypeIndex;
      dst.maxColumnIndex = src.maxColumnIndex;
    }
  }

  /**
   * Column indices for this proxy's table, taken from the thread context in g.
   */
  public MetafieldColumnInfo columnInfo;
  /**
   * Binds this object to its realm (e), row (c) and the write flags b and f_4; every accessor goes
   * through it.
   */
  public ProxyState<TKShopifyMetafield> proxyState;
  /**
   * Cached back-link results, built on the first call to realmGet$product and returned on every
   * later call.
   */
  public RealmResults<TKShopifyProduct> products;

  // proxyState is already set up by the superclass constructor at this point
  public TKShopifyMetafieldProxy() {
    proxyState.c();
  }

  /**
   * Binds this proxy to the row prepared on the current thread: the context from BaseRealm.i
   * supplies column info, realm, row, the flag that becomes f_4 and the list stored in g.
   * copyOrUpdate fills those context fields just before it constructs a proxy. If proxyState is
   * already set the method returns at once, so the first binding is kept.
   */
  @Override
  public void g() {
    if (this.proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext realmThreadState = (BaseRealm.RealmObjectContext) BaseRealm.i.get();
    columnInfo = (MetafieldColumnInfo) realmThreadState.c;
    this.proxyState = new ProxyState<TKShopifyMetafield>(this);
    proxyState.e
        = realmThreadState.a;
    proxyState.c
        = realmThreadState.b;
    proxyState.f_4
        = realmThreadState.d;
    proxyState.g
        = realmThreadState.e;
  }

  /**
   * Calls proxyState.e.a() before reading, then reads the string at createdAtIndex from the bound
   * row.
   */
  @Override
  public String realmGet$createdAt() {
    proxyState.e.a();
    return proxyState.c.j(columnInfo.createdAtIndex);
  }

  @Override
  public void realmSet$createdAt(String value) {
    // When b is set, the write goes to the row's table by its key from M(), and it is dropped
    // entirely unless f_4 is true; copyOrUpdate puts false into the context value that f_4 is
    // copied from.
    if (proxyState.b) {
      if (!proxyState.f_4) {
        return;
      }
      if (value == null) {
        // Null is written as an explicit null through r, not skipped.
        proxyState.c.u().r(columnInfo.createdAtIndex, proxyState.c.M(), true);
      } else {
        proxyState.c.u().s(columnInfo.createdAtIndex, proxyState.c.M(), value, true);
      }
      return;
    }
    proxyState.e.a();
    if (value == null) {
      // On the direct path, C stores null in the column and g stores the given string.
      proxyState.c.C(columnInfo.createdAtIndex);
      return;
    }
    proxyState.c.g(columnInfo.createdAtIndex, value);
  }

  @Override
  public String realmGet$description() {
    proxyState.e.a();
    return proxyState.c.j(columnInfo.descriptionIndex);
  }

  /**
   * Same two-path write as realmSet$createdAt, aimed at descriptionIndex.
   */
  @Override
  public void realmSet$description(String value) {
    if (proxyState.b) {
      if (!proxyState.f_4) {
        return;
      }
      if (value == null) {
        proxyState.c.u().r(columnInfo.descriptionIndex, proxyState.c.M(), true);
      } else {
        proxyState.c.u().s(columnInfo.descriptionIndex, proxyState.c.M(), value, true);
      }
      return;
    }
    proxyState.e.a();
    if (value == null) {
      proxyState.c.C(columnInfo.descriptionIndex);
      return;
    }
    proxyState.c.g(columnInfo.descriptionIndex, value);
  }

  /**
   * The column is read as a long and narrowed to int, so a stored 4294967297 would come back as 1.
   */
  @Override
  public int realmGet$id() {
    proxyState.e.a();
    return (int) proxyState.c.h(columnInfo.idIndex);
  }

  /**
   * id is a primitive int, so unlike the string setters there is no null branch on either path.
   */
  @Override
  public void realmSet$id(int value) {
    if (proxyState.b) {
      if (!proxyState.f_4) {
        return;
      }
      proxyState.c.u().q(columnInfo.idIndex, proxyState.c.M(), value, true);
      return;
    }
    proxyState.e.a();
    proxyState.c.q(columnInfo.idIndex, value);
  }

  @Override
  public String realmGet$key() {
    proxyState.e.a();
    return proxyState.c.j(columnInfo.keyIndex);
  }

  /**
   * Same two-path write as the other string setters, aimed at keyIndex; null becomes an explicit
   * null.
   */
  @Override
  public void realmSet$key(String value) {
    if (proxyState.b) {
      if (!proxyState.f_4) {
        return;
      }
      if (value == null) {
        proxyState.c.u().r(columnInfo.keyIndex, proxyState.c.M(), true);
      } else {
        proxyState.c.u().s(columnInfo.keyIndex, proxyState.c.M(), value, true);
      }
      return;
    }
    proxyState.e.a();
    if (value == null) {
      proxyState.c.C(columnInfo.keyIndex);
      return;
    }
    proxyState.c.g(columnInfo.keyIndex, value);
  }

  @Override
  public String realmGet$namespace() {
    proxyState.e.a();
    return proxyState.c.j(columnInfo.namespaceIndex);
  }

  /**
   * Same two-path write, aimed at namespaceIndex.
   */
  @Override
  public void realmSet$namespace(String value) {
    if (proxyState.b) {
      if (!proxyState.f_4) {
        return;
      }
      if (value == null) {
        proxyState.c.u().r(columnInfo.namespaceIndex, proxyState.c.M(), true);
      } else {
        proxyState.c.u().s(columnInfo.namespaceIndex, proxyState.c.M(), value, true);
      }
      return;
    }
    proxyState.e.a();
    if (value == null) {
      proxyState.c.C(columnInfo.namespaceIndex);
      return;
    }
    proxyState.c.g(columnInfo.namespaceIndex, value);
  }

  // Products linking to this metafield through TKShopifyProduct.metafields
  @Override
  public RealmResults<TKShopifyProduct> realmGet$product() {
    // The realm check and E() on the row run on every call, even when a cached result exists;
    // RealmResults.d is called only once per proxy, and its result is reused so every caller sees
    // the same RealmResults instance.
    BaseRealm realm = proxyState.e;
    realm.a();
    proxyState.c.E();
    if (products != null) {
      return products;
    }
    products = RealmResults.d(
        realm,
        proxyState.c,
        TKShopifyProduct.class,
        "metafields");
    return products;
  }

  @Override
  public String realmGet$ownerId() {
    proxyState.e.a();
    return proxyState.c.j(columnInfo.ownerIdIndex);
  }

  /**
   * Same two-path write, aimed at ownerIdIndex.
   */
  @Override
  public void realmSet$ownerId(String value) {
    if (proxyState.b) {
      if (!proxyState.f_4) {
        return;
      }
      if (value == null) {
        proxyState.c.u().r(columnInfo.ownerIdIndex, proxyState.c.M(), true);
      } else {
        proxyState.c.u().s(columnInfo.ownerIdIndex, proxyState.c.M(), value, true);
      }
      return;
    }
    proxyState.e.a();
    if (value == null) {
      proxyState.c.C(columnInfo.ownerIdIndex);
      return;
    }
    proxyState.c.g(columnInfo.ownerIdIndex, value);
  }

  @Override
  public String realmGet$ownerResource() {
    proxyState.e.a();
    return proxyState.c.j(columnInfo.ownerResourceIndex);
  }

  /**
   * Same two-path write, aimed at ownerResourceIndex.
   */
  @Override
  public void realmSet$ownerResource(String value) {
    if (proxyState.b) {
      if (!proxyState.f_4) {
        return;
      }
      if (value == null) {
        proxyState.c.u().r(columnInfo.ownerResourceIndex, proxyState.c.M(), true);
      } else {
        proxyState.c.u().s(columnInfo.ownerResourceIndex, proxyState.c.M(), value, true);
      }
      return;
    }
    proxyState.e.a();
    if (value == null) {
      proxyState.c.C(columnInfo.ownerResourceIndex);
      return;
    }
    proxyState.c.g(columnInfo.ownerResourceIndex, value);
  }

  @Override
  public String realmGet$updatedAt() {
    proxyState.e.a();
    return proxyState.c.j(columnInfo.updatedAtIndex);
  }

  /**
   * Same two-path write, aimed at updatedAtIndex.
   */
  @Override
  public void realmSet$updatedAt(String value) {
    if (proxyState.b) {
      if (!proxyState.f_4) {
        return;
      }
      if (value == null) {
        proxyState.c.u().r(columnInfo.updatedAtIndex, proxyState.c.M(), true);
      } else {
        proxyState.c.u().s(columnInfo.updatedAtIndex, proxyState.c.M(), value, true);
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
  public String realmGet$value() {
    proxyState.e.a();
    return proxyState.c.j(columnInfo.valueIndex);
  }

  /**
   * Same two-path write, aimed at valueIndex; the parameter name clashes only with the field name,
   * not with any member.
   */
  @Override
  public void realmSet$value(String value) {
    if (proxyState.b) {
      if (!proxyState.f_4) {
        return;
      }
      if (value == null) {
        proxyState.c.u().r(columnInfo.valueIndex, proxyState.c.M(), true);
      } else {
        proxyState.c.u().s(columnInfo.valueIndex, proxyState.c.M(), value, true);
      }
      return;
    }
    proxyState.e.a();
    if (value == null) {
      proxyState.c.C(columnInfo.valueIndex);
      return;
    }
    proxyState.c.g(columnInfo.valueIndex, value);
  }

  @Override
  public String realmGet$valueType() {
    proxyState.e.a();
    return proxyState.c.j(columnInfo.valueTypeIndex);
  }

  /**
   * Same two-path write, aimed at valueTypeIndex.
   */
  @Override
  public void realmSet$valueType(String value) {
    if (proxyState.b) {
      if (!proxyState.f_4) {
        return;
      }
      if (value == null) {
        proxyState.c.u().r(columnInfo.valueTypeIndex, proxyState.c.M(), true);
      } else {
        proxyState.c.u().s(columnInfo.valueTypeIndex, proxyState.c.M(), value, true);
      }
      return;
    }
    proxyState.e.a();
    if (value == null) {
      proxyState.c.C(columnInfo.valueTypeIndex);
      return;
    }
    proxyState.c.g(columnInfo.valueTypeIndex, value);
  }

  /**
   * Describes the schema this class expects: the 10 and 1 in the builder constructor match the ten
   * c calls for stored properties and the one a call for the computed link.
   */
  public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

  static {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("TKShopifyMetafield", 10, 1);
    builder.c("createdAt", RealmFieldType.STRING, false, false, false);
    builder.c("description", RealmFieldType.STRING, false, false, false);
    // id is the only INTEGER property and the only one with its last flag set; every other
    // property is a STRING with all three flags false.
    builder.c("id", RealmFieldType.INTEGER, false, false, true);
    builder.c("key", RealmFieldType.STRING, false, false, false);
    builder.c("namespace", RealmFieldType.STRING, false, false, false);
    builder.c("ownerId", RealmFieldType.STRING, false, false, false);
    builder.c("ownerResource", RealmFieldType.STRING, false, false, false);
    builder.c("updatedAt", RealmFieldType.STRING, false, false, false);
    builder.c("value", RealmFieldType.STRING, false, false, false);
    builder.c("valueType", RealmFieldType.STRING, false, false, false);

    // The single computed property, a link back from TKShopifyProduct.metafields that
    // MetafieldColumnInfo also registers.
    builder.a("product", "TKShopifyProduct", "metafields");
    expectedObjectSchemaInfo = builder.d();
  }

  public static TKShopifyMetafieldProxy.MetafieldColumnInfo createColumnInfo(
      OsSchemaInfo schemaInfo) {
    return new TKShopifyMetafieldProxy.MetafieldColumnInfo(schemaInfo);
  }

  /**
   * Returns a managed counterpart of object. An object bound to a realm whose b differs from this
   * realm's b is refused with IllegalArgumentException, and one bound to a realm with the same
   * path is returned as it is. A source already copied during this pass comes from the cache.
   * Anything else is written as a new row through OsObjectBuilder and wrapped in a fresh proxy.
   */
  public static TKShopifyMetafield copyOrUpdate(Realm realm,
      TKShopifyMetafieldProxy.MetafieldColumnInfo columnInfo,
      TKShopifyMetafield object,
      boolean update,
      Map<RealmModel, RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy) {
      final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
      if (cachedRealmObject.f().e != null) {
        final BaseRealm otherRealm = cachedRealmObject.f().e;
        if (otherRealm.b != realm.b) {
          throw new IllegalArgumentException(
              "Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }

        // The same path value that equals compares means the object already lives in this
        // database, so no copy is made.
        if (otherRealm.c.c.equals(realm.c.c)) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.i.get();
    // The cache maps source objects to proxies made earlier in the same pass, so a source object
    // reached twice yields one row.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (TKShopifyMetafield) cachedRealmObject;
    } else {
      cachedRealmObject = cache.get(object);
      TKShopifyMetafield obj;
      if (cachedRealmObject != null) {
        obj = (TKShopifyMetafield) cachedRealmObject;
      } else {
        Table table = realm.j.g(TKShopifyMetafield.class);
        // Every stored field is collected by column index before the row exists, with id added
        // through f and the nine strings through k.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
        builder.k(columnInfo.createdAtIndex, object.realmGet$createdAt());
        builder.k(columnInfo.descriptionIndex, object.realmGet$description());
        builder.f(columnInfo.idIndex, object.realmGet$id());
        builder.k(columnInfo.keyIndex, object.realmGet$key());
        builder.k(columnInfo.namespaceIndex, object.realmGet$namespace());
        builder.k(columnInfo.ownerIdIndex, object.realmGet$ownerId());
        builder.k(columnInfo.ownerResourceIndex, object.realmGet$ownerResource());
        builder.k(columnInfo.updatedAtIndex, object.realmGet$updatedAt());
        builder.k(columnInfo.valueIndex, object.realmGet$value());
        builder.k(columnInfo.valueTypeIndex, object.realmGet$valueType());

        // builder.l() creates the row from the collected values; the proxy built below is bound to
        // this row.
        UncheckedRow row = builder.l();
        final BaseRealm.RealmObjectContext threadState = (BaseRealm.RealmObjectContext) BaseRealm.i.get();
        RealmSchema schema = realm.j;
        schema.a();
        ColumnInfo rowColumnInfo = schema.f.a(TKShopifyMetafield.class);
        List<String> excludeFields = Collections.emptyList();
        // The context is filled before the proxy is constructed because g copies realm, row,
        // column info, the false flag and the empty exclude list from it into the new ProxyState;
        // threadState.a() is called only after construction.
        threadState.a = realm;
        threadState.b = row;
        threadState.c = rowColumnInfo;
        threadState.d = false;
        threadState.e = excludeFields;
        TKShopifyMetafieldProxy realmObjectCopy = new TKShopifyMetafieldProxy();
        threadState.a();
        // Recorded so that later references to the same source object in this pass reuse this
        // proxy.
        cache.put(object, realmObjectCopy);
        return realmObjectCopy;
      }
      return obj;
    }
  }

  /**
   * Copies the ten stored fields into a plain TKShopifyMetafield; the computed product link is not
   * copied. A depth beyond maxDepth or a null input gives null. The cache keeps one copy per
   * source: if it was made at the same or a shallower depth it is returned unchanged, otherwise
   * its fields are refilled and its recorded depth is lowered. For example, a copy cached at depth
   * 2 is returned as it is at depth 3, but refilled and reset to depth 1 when reached at depth 1.
   */
  public static TKShopifyMetafield createDetachedCopy(TKShopifyMetafield realmObject,
      int currentDepth,
      int maxDepth,
      Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // With maxDepth 0, a call at depth 0 copies and a call at depth 1 returns null.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    TKShopifyMetafield unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new TKShopifyMetafield();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      if (currentDepth >= cachedObject.a) {
        return (TKShopifyMetafield) cachedObject.b;
      } else {
        unmanagedObject = (TKShopifyMetafield) cachedObject.b;
        cachedObject.a = currentDepth;
      }
    }
    unmanagedObject.realmSet$createdAt(realmObject.realmGet$createdAt());
    unmanagedObject.realmSet$description(realmObject.realmGet$description());
    unmanagedObject.realmSet$id(realmObject.realmGet$id());
    unmanagedObject.realmSet$key(realmObject.realmGet$key());
    unmanagedObject.realmSet$namespace(realmObject.realmGet$namespace());
    unmanagedObject.realmSet$ownerId(realmObject.realmGet$ownerId());
    unmanagedObject.realmSet$ownerResource(realmObject.realmGet$ownerResource());
    unmanagedObject.realmSet$updatedAt(realmObject.realmGet$updatedAt());
    unmanagedObject.realmSet$value(realmObject.realmGet$value());
    unmanagedObject.realmSet$valueType(realmObject.realmGet$valueType());
    return unmanagedObject;
  }

  // Writes a new row, leaving null fields untouched
  public static long insert(Realm realm, TKShopifyMetafield object, Map<RealmModel, Long> cache) {
    // An object already managed by a realm with the same path is not written again; its existing
    // row key is returned instead.
    if (object instanceof RealmObjectProxy) {
      final RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.f().e != null && proxy.f().e.c.c.equals(realm.c.c)) {
        return proxy.f().c.M();
      }
    }
    Table table = realm.j.g(TKShopifyMetafield.class);
    long tableNativePtr = table.b;
    RealmSchema schema = realm.j;
    schema.a();
    // Column indices come from the schema's cached column info for this class, not from a
    // caller-supplied instance as in copyOrUpdate.
    MetafieldColumnInfo columnInfo = (MetafieldColumnInfo) schema.f.a(TKShopifyMetafield.class);
    long rowKey = OsObject.createRow(table);
    // The key is cached right after the row is created, before any field is written, linking the
    // source object to its row in the caller's map.
    cache.put(object, rowKey);
    String createdAt = object.realmGet$createdAt();
    if (createdAt != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.createdAtIndex, rowKey, createdAt, false);
    }
    String description = object.realmGet$description();
    if (description != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowKey, description, false);
    }
    // id is written every time, since an int has no null to skip.
    Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowKey, object.realmGet$id(), false);
    String key = object.realmGet$key();
    if (key != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.keyIndex, rowKey, key, false);
    }
    String namespace = object.realmGet$namespace();
    if (namespace != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.namespaceIndex, rowKey, namespace, false);
    }
    String ownerId = object.realmGet$ownerId();
    if (ownerId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.ownerIdIndex, rowKey, ownerId, false);
    }
    String ownerResource = object.realmGet$ownerResource();
    if (ownerResource != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.ownerResourceIndex, rowKey, ownerResource, false);
    }
    String updatedAt = object.realmGet$updatedAt();
    if (updatedAt != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.updatedAtIndex, rowKey, updatedAt, false);
    }
    String value = object.realmGet$value();
    if (value != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.valueIndex, rowKey, value, false);
    }
    String valueType = object.realmGet$valueType();
    if (valueType != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.valueTypeIndex, rowKey, valueType, false);
    }
    return rowKey;
  }

  // Writes a new row, storing null for null fields
  public static long insertOrUpdate(Realm realm, TKShopifyMetafield object, Map<RealmModel, Long> cache) {
    // Same early return as insert for objects already managed by a realm with the same path.
    if (object instanceof RealmObjectProxy) {
      final RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.f().e != null && proxy.f().e.c.c.equals(realm.c.c)) {
        return proxy.f().c.M();
      }
    }
    Table table = realm.j.g(TKShopifyMetafield.class);
    long tableNativePtr = table.b;
    RealmSchema schema = realm.j;
    schema.a();
    MetafieldColumnInfo columnInfo = (MetafieldColumnInfo) schema.f.a(TKShopifyMetafield.class);
    // Apart from that early return, each call creates a new row, with no lookup by id, so two
    // calls carrying equal ids give two rows.
    long rowKey = OsObject.createRow(table);
    cache.put(object, rowKey);
    String createdAt = object.realmGet$createdAt();
    if (createdAt != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.createdAtIndex, rowKey, createdAt, false);
    } else {
      // Writing null explicitly here is what separates this method from insert, which leaves such
      // columns as createRow made them.
      Table.nativeSetNull(tableNativePtr, columnInfo.createdAtIndex, rowKey, false);
    }
    String description = object.realmGet$description();
    if (description != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowKey, description, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowKey, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowKey, object.realmGet$id(), false);
    String key = object.realmGet$key();
    if (key != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.keyIndex, rowKey, key, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.keyIndex, rowKey, false);
    }
    String namespace = object.realmGet$namespace();
    if (namespace != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.namespaceIndex, rowKey, namespace, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.namespaceIndex, rowKey, false);
    }
    String ownerId = object.realmGet$ownerId();
    if (ownerId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.ownerIdIndex, rowKey, ownerId, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.ownerIdIndex, rowKey, false);
    }
    String ownerResource = object.realmGet$ownerResource();
    if (ownerResource != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.ownerResourceIndex, rowKey, ownerResource, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.ownerResourceIndex, rowKey, false);
    }
    String updatedAt = object.realmGet$updatedAt();
    if (updatedAt != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.updatedAtIndex, rowKey, updatedAt, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtIndex, rowKey, false);
    }
    String value = object.realmGet$value();
    if (value != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.valueIndex, rowKey, value, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.valueIndex, rowKey, false);
    }
    String valueType = object.realmGet$valueType();
    if (valueType != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.valueTypeIndex, rowKey, valueType, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.valueTypeIndex, rowKey, false);
    }
    return rowKey;
  }

  /**
   * Returns "Invalid object" when RealmObject.isValid fails, before any getter runs; null strings
   * print as the text null, so id 5 with all strings null starts "TKShopifyMetafield =
   * proxy[{createdAt:null},{description:null},{id:5},".
   */
  @Override
  public String toString() {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("TKShopifyMetafield = proxy[");
    stringBuilder.append("{createdAt:");
    stringBuilder.append(realmGet$createdAt() != null ? realmGet$createdAt() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{description:");
    stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{id:");
    stringBuilder.append(realmGet$id());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{key:");
    stringBuilder.append(realmGet$key() != null ? realmGet$key() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{namespace:");
    stringBuilder.append(realmGet$namespace() != null ? realmGet$namespace() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{ownerId:");
    stringBuilder.append(realmGet$ownerId() != null ? realmGet$ownerId() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{ownerResource:");
    stringBuilder.append(realmGet$ownerResource() != null ? realmGet$ownerResource() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{updatedAt:");
    stringBuilder.append(realmGet$updatedAt() != null ? realmGet$updatedAt() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{value:");
    stringBuilder.append(realmGet$value() != null ? realmGet$value() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{valueType:");
    stringBuilder.append(realmGet$valueType() != null ? realmGet$valueType() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Exposes the ProxyState; copyOrUpdate, insert and insertOrUpdate read another object's realm
   * (e) and row (c) through this method.
   */
  @Override
  public ProxyState<?> f() {
    return proxyState;
  }

  /**
   * Combines realm path, table name and row key with the 17/31 scheme, matching the three checks
   * in equals so that proxies for the same row hash alike. The 64-bit key is folded by XOR of its
   * halves, so key 4294967297 gives 4294967297 ^ 1 = 4294967296, which becomes 0 as an int.
   */
  @Override
  public int hashCode() {
    ProxyState<TKShopifyMetafield> proxyState = this.proxyState;
    String realmName = proxyState.e.c.c;
    String tableName = proxyState.c.u().j();
    long rowIndex = proxyState.c.M();

    int result = 17;
    result = 31 * result + (realmName != null ? realmName.hashCode() : 0);
    result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  /**
   * Requires the exact class rather than instanceof, then the same realm path, table name and row
   * key; two null paths or two null table names count as equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null) {
      return false;
    }
    if (TKShopifyMetafieldProxy.class != o.getClass()) {
      return false;
    }

    TKShopifyMetafieldProxy aTKShopifyMetafield = (TKShopifyMetafieldProxy) o;

    String path = proxyState.e.c.c;
    String otherPath = aTKShopifyMetafield.proxyState.e.c.c;
    if (path != null ? !path.equals(otherPath) : otherPath != null) {
      return false;
    }

    String tableName = proxyState.c.u().j();
    String otherTableName = aTKShopifyMetafield.proxyState.c.u().j();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
      return false;
    }

    if (proxyState.c.M() != aTKShopifyMetafield.proxyState.c.M()) {
      return false;
    }

    return true;
  }

}
