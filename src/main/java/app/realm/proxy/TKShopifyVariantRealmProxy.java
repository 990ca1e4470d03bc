/*
 * Maps the TKShopifyVariant model onto a 25-column Realm table and gives it managed, row-backed
 * behaviour. Static helpers move data in: copyOrUpdate fills a row through an OsObjectBuilder and
 * wraps it in a new proxy, while insert and insertOrUpdate write columns through Table native
 * setters and return the row key. createDetachedCopy goes the other way, copying a managed object
 * into a plain TKShopifyVariant. Each proxy reads and writes its row through paired
 * realmGet$/realmSet$ overrides that take column keys from a shared VariantColumnInfo. Proxy state
 * comes from a per-thread BaseRealm.i context that copyOrUpdate fills before creating the proxy
 * and that g() copies into proxyState.
 */
package app.realm.proxy;

import app.realm.proxy.BaseRealm;
import io.realm.ImportFlag;
import io.realm.ProxyState;
import io.realm.Realm;
import io.realm.RealmFieldType;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.RealmSchema;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import tk.misalia.is.teogkaffi.realmDb.TKShopifyVariant;

/**
 * Subclass of the model whose realmGet$/realmSet$ overrides send every field access to a database
 * row instead of to inherited Java fields, so an instance is usable only once g() has filled
 * proxyState and columnInfo.
 */
public class TKShopifyVariantRealmProxy extends TKShopifyVariant implements RealmObjectProxy, VariantRealmInterface {

    /**
     * Built once when the class loads; it lists the 25 columns the table is expected to have,
     * using the same names VariantColumnInfo later resolves to column keys, so a column added to
     * one must be added to the other.
     */
    public static final OsObjectSchemaInfo SCHEMA = createExpectedObjectSchemaInfo();

    /**
     * Column keys for this proxy's table, set only by g() from the thread-local context; every
     * accessor indexes the row with a key from here, so reading or writing a field before g() has
     * run would fail on a null reference.
     */
    public TKShopifyVariantRealmProxy.VariantColumnInfo columnInfo;
    /**
     * Binds this proxy to its realm (e, from context.a) and row (c, from context.b) plus flags; it
     * stays null until g() runs, and g() treats that null as the sign that initialisation has not
     * happened yet.
     */
    public ProxyState<TKShopifyVariant> proxyState;

    /**
     * Instances are created by copyOrUpdate only after it has stored the realm, row and column
     * info in the thread-local context, which is where g() picks them up.
     */
    public TKShopifyVariantRealmProxy() {
        proxyState.c();
    }

    /**
     * Turns a model object into a managed one for realm, returning the object itself when it is
     * already a proxy of the same realm and otherwise writing all 25 fields into a new row and
     * wrapping that row in a fresh proxy. The cache maps source objects to proxies already made in
     * the same pass, so an object met twice yields one row rather than two.
     */
    public static TKShopifyVariant copyOrUpdate(Realm realm, TKShopifyVariantRealmProxy.VariantColumnInfo columnInfo, TKShopifyVariant object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            // Only a proxy already bound to a realm (non-null e) can be returned unchanged or
            // rejected; plain model objects and unbound proxies fall through to the copy below.
            if (cachedRealmObject.f().e != null) {
                BaseRealm otherRealm = cachedRealmObject.f().e;
                // The two b values are compared by reference, so the check passes only when both
                // realms hold the very same instance; any other case throws before a row is
                // written.
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Matching c.c strings mean the proxy already lives in this realm, so it is
                // returned as it is and no second row is created.
                if (otherRealm.c.c.equals(realm.c.c)) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.i.get();
        // A hit means this object was copied earlier in the same pass; returning that proxy keeps
        // every reference to the source pointing at a single row.
        RealmObjectProxy cachedProxy = cache.get(object);
        if (cachedProxy != null) {
            return (TKShopifyVariant) cachedProxy;
        }
        RealmObjectProxy cachedCopy = cache.get(object);
        TKShopifyVariant realmObject;
        if (cachedCopy != null) {
            realmObject = (TKShopifyVariant) cachedCopy;
        } else {
            // Table for the model class, taken from the realm's schema j; the column keys in
            // columnInfo must belong to this same table.
            Table table = realm.j.g(TKShopifyVariant.class);
            // The builder is sized by maxColumnIndex and carries the caller's import flags through
            // to the row it creates.
            OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

            // Add all non-"object reference" fields
            builder.k(columnInfo.barcodeIndex, object.realmGet$barcode());
            builder.k(columnInfo.compareAtPriceIndex, object.realmGet$compareAtPrice());
            builder.k(columnInfo.createdAtIndex, object.realmGet$createdAt());
            builder.k(columnInfo.fulfillmentServiceIndex, object.realmGet$fulfillmentService());
            // The builder call follows the Java type of the getter: k for String fields, f for int
            // and long fields, a for boolean fields; a new field must use the call matching its
            // type.
            builder.f(columnInfo.gramsIndex, object.realmGet$grams());
            builder.f(columnInfo.idIndex, object.realmGet$id());
            builder.k(columnInfo.imageIdIndex, object.realmGet$imageId());
            builder.f(columnInfo.inventoryItemIdIndex, object.realmGet$inventoryItemId());
            builder.k(columnInfo.inventoryManagementIndex, object.realmGet$inventoryManagement());
            builder.k(columnInfo.inventoryPolicyIndex, object.realmGet$inventoryPolicy());
            builder.f(columnInfo.inventoryQuantityIndex, object.realmGet$inventoryQuantity());
            builder.f(columnInfo.oldInventoryQuantityIndex, object.realmGet$oldInventoryQuantity());
            builder.k(columnInfo.option1Index, object.realmGet$option1());
            builder.k(columnInfo.option2Index, object.realmGet$option2());
            builder.k(columnInfo.option3Index, object.realmGet$option3());
            builder.f(columnInfo.positionIndex, object.realmGet$position());
            builder.k(columnInfo.priceIndex, object.realmGet$price());
            builder.f(columnInfo.productIdIndex, object.realmGet$productId());
            builder.a(columnInfo.requiresShippingIndex, object.realmGet$requiresShipping());
            builder.k(columnInfo.skuIndex, object.realmGet$sku());
            builder.a(columnInfo.taxableIndex, object.realmGet$taxable());
            builder.k(columnInfo.titleIndex, object.realmGet$title());
            builder.k(columnInfo.updatedAtIndex, object.realmGet$updatedAt());
            builder.f(columnInfo.weightIndex, object.realmGet$weight());
            builder.k(columnInfo.weightUnitIndex, object.realmGet$weightUnit());

            // Only after every column has been handed to the builder does l() produce the row, so
            // all 25 values land in one new row together.
            UncheckedRow row = builder.l();
            // The per-thread context is filled with realm, row, column info, flag and an empty
            // exclusion list before the proxy is constructed, because g() reads these same fields
            // to initialise proxyState and columnInfo.
            BaseRealm.RealmObjectContext newContext = (BaseRealm.RealmObjectContext) BaseRealm.i.get();
            RealmSchema schema = realm.j;
            schema.a();
            // The column info placed into context.c here is what g() later casts to
            // VariantColumnInfo, so the schema must hold that type for TKShopifyVariant.
            ColumnInfo rowColumnInfo = schema.f.a(TKShopifyVariant.class);
            List<String> excludeFields = Collections.emptyList();
            newContext.a = realm;
            newContext.b = row;
            newContext.c = rowColumnInfo;
            // g() copies this false into proxyState.f_4, so for proxies made here the
            // construction-time branch of every realmSet$ returns without writing.
            newContext.d = false;
            newContext.e = excludeFields;
            realmObject = new TKShopifyVariantRealmProxy();
            newContext.a();
            // Recorded against the source object so that a later reference to the same object
            // within this call tree hits the lookup above and reuses this proxy.
            cache.put(object, (RealmObjectProxy) realmObject);
        }
        return realmObject;
    }

    /**
     * Factory for the column-key holder; each call builds a fresh VariantColumnInfo by resolving
     * every column name against schemaInfo.
     */
    public static TKShopifyVariantRealmProxy.VariantColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new TKShopifyVariantRealmProxy.VariantColumnInfo(schemaInfo);
    }

    /**
     * Builds an unmanaged TKShopifyVariant holding the current values of a managed one, stopping
     * at maxDepth; the cache, keyed by the managed object, records each copy with the depth it was
     * made at. For example, with maxDepth 0 a call at depth 0 copies all fields, while a call at
     * depth 1 returns null without touching the cache. A null realmObject also yields null.
     */
    public static TKShopifyVariant createDetachedCopy(TKShopifyVariant realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        RealmObjectProxy.CacheData<RealmModel> cachedObject = null;
        // The depth test comes first, so even an object already in the cache is not returned once
        // currentDepth exceeds maxDepth.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        } else {
            cachedObject = cache.get(realmObject);
            TKShopifyVariant unmanagedObject;
            // First visit: a new plain object is made and cached at this depth before its fields
            // are filled in.
            if (cachedObject == null) {
                unmanagedObject = new TKShopifyVariant();
                // CacheData stores the depth first and the copy second; the branches below read
                // them back as a and b.
                cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
            } else {
                // Reuse cached object or recreate it because it was encountered at a lower depth.
                if (currentDepth >= cachedObject.a) {
                    return (TKShopifyVariant)cachedObject.b;
                } else {
                    unmanagedObject = (TKShopifyVariant)cachedObject.b;
                    // Met now at a shallower depth, e.g. cached at 2 and reached at 1: the same
                    // unmanaged object is kept, its recorded depth drops to 1, and the field copy
                    // below overwrites its values.
                    cachedObject.a = currentDepth;
                }
            }
            // Standard field ("direct field")
            unmanagedObject.realmSet$barcode(realmObject.realmGet$barcode());
            unmanagedObject.realmSet$compareAtPrice(realmObject.realmGet$compareAtPrice());
            unmanagedObject.realmSet$createdAt(realmObject.realmGet$createdAt());
            unmanagedObject.realmSet$fulfillmentService(realmObject.realmGet$fulfillmentService());
            unmanagedObject.realmSet$grams(realmObject.realmGet$grams());
            unmanagedObject.realmSet$id(realmObject.realmGet$id());
            unmanagedObject.realmSet$imageId(realmObject.realmGet$imageId());
            unmanagedObject.realmSet$inventoryItemId(realmObject.realmGet$inventoryItemId());
            unmanagedObject.realmSet$inventoryManagement(realmObject.realmGet$inventoryManagement());
            unmanagedObject.realmSet$inventoryPolicy(realmObject.realmGet$inventoryPolicy());
            unmanagedObject.realmSet$inventoryQuantity(realmObject.realmGet$inventoryQuantity());
            unmanagedObject.realmSet$oldInventoryQuantity(realmObject.realmGet$oldInventoryQuantity());
            unmanagedObject.realmSet$option1(realmObject.realmGet$option1());
            unmanagedObject.realmSet$option2(realmObject.realmGet$option2());
            unmanagedObject.realmSet$option3(realmObject.realmGet$option3());
            unmanagedObject.realmSet$position(realmObject.realmGet$position());
            unmanagedObject.realmSet$price(realmObject.realmGet$price());
            unmanagedObject.realmSet$productId(realmObject.realmGet$productId());
            unmanagedObject.realmSet$requiresShipping(realmObject.realmGet$requiresShipping());
            unmanagedObject.realmSet$sku(realmObject.realmGet$sku());
            unmanagedObject.realmSet$taxable(realmObject.realmGet$taxable());
            unmanagedObject.realmSet$title(realmObject.realmGet$title());
            unmanagedObject.realmSet$updatedAt(realmObject.realmGet$updatedAt());
            unmanagedObject.realmSet$weight(realmObject.realmGet$weight());
            unmanagedObject.realmSet$weightUnit(realmObject.realmGet$weightUnit());

            // Every one of the 25 fields is copied by value; the String fields may carry null, the
            // int, long and boolean fields carry a primitive value.
            return unmanagedObject;
        }
    }

    /**
     * Exposes proxyState; copyOrUpdate, insert and insertOrUpdate read its e and c through this
     * accessor to tell whether an object already belongs to a realm and which row it has.
     */
    @Override
    @SuppressWarnings("cast")
    public ProxyState<?> f() {
        return proxyState;
    }

    /**
     * Initialises proxyState and columnInfo from the thread-local context; a second call returns
     * at once, so the first context seen wins and later contexts never rebind the proxy.
     */
    @Override
    @SuppressWarnings("cast")
    public void g() {
        if (proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.i.get();
        // The cast requires context.c to hold a VariantColumnInfo; copyOrUpdate supplies the
        // column info the schema returns for TKShopifyVariant.
        this.columnInfo = (TKShopifyVariantRealmProxy.VariantColumnInfo) context.c;
        this.proxyState = new ProxyState<TKShopifyVariant>(this);
        proxyState.e = context.a;
        // The row stored here is the one every getter and setter addresses, and the one equals and
        // hashCode identify through M().
        proxyState.c = context.b;
        // f_4 decides whether construction-time setter calls write or are dropped; its value comes
        // from context.d.
        proxyState.f_4 = context.d;
        proxyState.g = context.e;
    }

    /**
     * String getters read the column from the row on each call, so the result reflects the row at
     * that moment and may be null, since the setters store null for these columns.
     */
    @Override
    public String realmGet$barcode() {
        proxyState.e.a();
        return proxyState.c.j(columnInfo.barcodeIndex);
    }

    /**
     * Setters have two paths: while proxyState.b is set they write through row.u() with the value
     * from M() and return, but only when proxyState.f_4 is true; otherwise they call
     * proxyState.e.a() and write through the row itself. The same shape repeats for every field
     * below.
     */
    @Override
    public void realmSet$barcode(String value) {
        if (proxyState.b) {
            // Still under construction: write straight to the table if defaults are accepted.
            if (!proxyState.f_4) {
                return;
            }

            final Row row = proxyState.c;
            // A null value goes through r and a non-null one through s, so the two cases stay
            // separate in the construction-time path just as in the normal path.
            if (value == null) {
                row.u().r(columnInfo.barcodeIndex, row.M(), true);
            } else {
                row.u().s(columnInfo.barcodeIndex, row.M(), value, true);
            }

            return;
        }

        proxyState.e.a();
        if (value == null) {
            // Null goes through C and non-null strings through g, so this setter, like every
            // String setter here, accepts null.
            proxyState.c.C(columnInfo.barcodeIndex);
            return;
        }
        proxyState.c.g(columnInfo.barcodeIndex, value);
    }

    @Override
    public String realmGet$compareAtPrice() {
        proxyState.e.a();
        return proxyState.c.j(columnInfo.compareAtPriceIndex);
    }

    /**
     * compareAtPrice is held as a STRING column like price, so its text is whatever the caller
     * passes in; nothing here parses or checks it.
     */
    @Override
    public void realmSet$compareAtPrice(String value) {
        if (proxyState.b) {
            // Still under construction: write straight to the table if defaults are accepted.
            if (!proxyState.f_4) {
                return;
            }

            final Row row = proxyState.c;
            if (value == null) {
                row.u().r(columnInfo.compareAtPriceIndex, row.M(), true);
            } else {
                row.u().s(columnInfo.compareAtPriceIndex, row.M(), value, true);
            }

            return;
        }

        proxyState.e.a();
        if (value == null) {
            proxyState.c.C(columnInfo.compareAtPriceIndex);
            return;
        }
        proxyState.c.g(columnInfo.compareAtPriceIndex, value);
    }

    /**
     * createdAt and updatedAt are plain STRING columns; values come back exactly as stored, with
     * no date parsing.
     */
    @Override
    public String realmGet$createdAt() {
        proxyState.e.a();
        return proxyState.c.j(columnInfo.createdAtIndex);
    }

    @Override
    public void realmSet$createdAt(String value) {
        if (proxyState.b) {
            // Still under construction: write straight to the table if defaults are accepted.
            if (!proxyState.f_4) {
                return;
            }

            final Row row = proxyState.c;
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
    public String realmGet$fulfillmentService() {
        proxyState.e.a();
        return proxyState.c.j(columnInfo.fulfillmentServiceIndex);
    }

    @Override
    public void realmSet$fulfillmentService(String value) {
        if (proxyState.b) {
            // Still under construction: write straight to the table if defaults are accepted.
            if (!proxyState.f_4) {
                return;
            }

            final Row row = proxyState.c;
            if (value == null) {
                row.u().r(columnInfo.fulfillmentServiceIndex, row.M(), true);
            } else {
                row.u().s(columnInfo.fulfillmentServiceIndex, row.M(), value, true);
            }

            return;
        }

        proxyState.e.a();
        if (value == null) {
            proxyState.c.C(columnInfo.fulfillmentServiceIndex);
            return;
        }
        proxyState.c.g(columnInfo.fulfillmentServiceIndex, value);
    }

    /**
     * Integer columns are read as long and cast to int, so only the low 32 bits survive: a stored
     * 4294967303 (2^32 + 7) would read back as 7. grams, id, inventoryItemId, inventoryQuantity,
     * oldInventoryQuantity, position and weight all read this way.
     */
    @Override
    public int realmGet$grams() {
        proxyState.e.a();
        return (int) proxyState.c.h(columnInfo.gramsIndex);
    }

    /**
     * Primitive int setters have no null branch; the int is widened to long for q, so every int
     * value, negative ones included, round-trips through the getter unchanged.
     */
    @Override
    public void realmSet$grams(int value) {
        if (proxyState.b) {
            // Still under construction: write straight to the table if defaults are accepted.
            if (!proxyState.f_4) {
                return;
            }

            final Row row = proxyState.c;
            row.u().q(columnInfo.gramsIndex, row.M(), value, true);

            return;
        }

        proxyState.e.a();
        proxyState.c.q(columnInfo.gramsIndex, value);
    }

    /**
     * No code in this class checks ids for uniqueness before a row is written or changed.
     */
    @Override
    public int realmGet$id() {
        proxyState.e.a();
        return (int) proxyState.c.h(columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(int value) {
        if (proxyState.b) {
            // Still under construction: write straight to the table if defaults are accepted.
            if (!proxyState.f_4) {
                return;
            }

            final Row row = proxyState.c;
            row.u().q(columnInfo.idIndex, row.M(), value, true);

            return;
        }

        proxyState.e.a();
        proxyState.c.q(columnInfo.idIndex, value);
    }

    /**
     * imageId is stored as a STRING, unlike the integer id columns, so it can be null while id,
     * productId and inventoryItemId cannot.
     */
    @Override
    public String realmGet$imageId() {
        proxyState.e.a();
        return proxyState.c.j(columnInfo.imageIdIndex);
    }

    @Override
    public void realmSet$imageId(String value) {
        if (proxyState.b) {
            // Still under construction: write straight to the table if defaults are accepted.
            if (!proxyState.f_4) {
                return;
            }

            final Row row = proxyState.c;
            if (value == null) {
                row.u().r(columnInfo.imageIdIndex, row.M(), true);
            } else {
                row.u().s(columnInfo.imageIdIndex, row.M(), value, true);
            }

            return;
        }

        proxyState.e.a();
        if (value == null) {
            proxyState.c.C(columnInfo.imageIdIndex);
            return;
        }
        proxyState.c.g(columnInfo.imageIdIndex, value);
    }

    @Override
    public int realmGet$inventoryItemId() {
        proxyState.e.a();
        return (int) proxyState.c.h(columnInfo.inventoryItemIdIndex);
    }

    @Override
    public void realmSet$inventoryItemId(int value) {
        if (proxyState.b) {
            // Still under construction: write straight to the table if defaults are accepted.
            if (!proxyState.f_4) {
                return;
            }

            final Row row = proxyState.c;
            row.u().q(columnInfo.inventoryItemIdIndex, row.M(), value, true);

            return;
        }

        proxyState.e.a();
        proxyState.c.q(columnInfo.inventoryItemIdIndex, value);
    }

    /**
     * inventoryManagement and inventoryPolicy are free-form nullable strings; no allowed set of
     * values is enforced here.
     */
    @Override
    public String realmGet$inventoryManagement() {
        proxyState.e.a();
        return proxyState.c.j(columnInfo.inventoryManagementIndex);
    }

    @Override
    public void realmSet$inventoryManagement(String value) {
        if (proxyState.b) {
            // Still under construction: write straight to the table if defaults are accepted.
            if (!proxyState.f_4) {
                return;
            }

            final Row row = proxyState.c;
            if (value == null) {
                row.u().r(columnInfo.inventoryManagementIndex, row.M(), true);
            } else {
                row.u().s(columnInfo.inventoryManagementIndex, row.M(), value, true);
            }

            return;
        }

        proxyState.e.a();
        if (value == null) {
            proxyState.c.C(columnInfo.inventoryManagementIndex);
            return;
        }
        proxyState.c.g(columnInfo.inventoryManagementIndex, value);
    }

    @Override
    public String realmGet$inventoryPolicy() {
        proxyState.e.a();
        return proxyState.c.j(columnInfo.inventoryPolicyIndex);
    }

    @Override
    public void realmSet$inventoryPolicy(String value) {
        if (proxyState.b) {
            // Still under construction: write straight to the table if defaults are accepted.
            if (!proxyState.f_4) {
                return;
            }

            final Row row = proxyState.c;
            if (value == null) {
                row.u().r(columnInfo.inventoryPolicyIndex, row.M(), true);
            } else {
                row.u().s(columnInfo.inventoryPolicyIndex, row.M(), value, true);
            }

            return;
        }

        proxyState.e.a();
        if (value == null) {
            proxyState.c.C(columnInfo.inventoryPolicyIndex);
            return;
        }
        proxyState.c.g(columnInfo.inventoryPolicyIndex, value);
    }

    @Override
    public int realmGet$inventoryQuantity() {
        proxyState.e.a();
        return (int) proxyState.c.h(columnInfo.inventoryQuantityIndex);
    }

    @Override
    public void realmSet$inventoryQuantity(int value) {
        if (proxyState.b) {
            // Still under construction: write straight to the table if defaults are accepted.
            if (!proxyState.f_4) {
                return;
            }

            final Row row = proxyState.c;
            row.u().q(columnInfo.inventoryQuantityIndex, row.M(), value, true);

            return;
        }

        proxyState.e.a();
        proxyState.c.q(columnInfo.inventoryQuantityIndex, value);
    }

    /**
     * oldInventoryQuantity is an independent column; setting inventoryQuantity does not touch it,
     * so callers that want both changed must set both.
     */
    @Override
    public int realmGet$oldInventoryQuantity() {
        proxyState.e.a();
        return (int) proxyState.c.h(columnInfo.oldInventoryQuantityIndex);
    }

    @Override
    public void realmSet$oldInventoryQuantity(int value) {
        if (proxyState.b) {
            // Still under construction: write straight to the table if defaults are accepted.
            if (!proxyState.f_4) {
                return;
            }

            final Row row = proxyState.c;
            row.u().q(columnInfo.oldInventoryQuantityIndex, row.M(), value, true);

            return;
        }

        proxyState.e.a();
        proxyState.c.q(columnInfo.oldInventoryQuantityIndex, value);
    }

    /**
     * option1, option2 and option3 are three separate nullable columns rather than a list, so a
     * variant holds at most three option values here.
     */
    @Override
    public String realmGet$option1() {
        proxyState.e.a();
        return proxyState.c.j(columnInfo.option1Index);
    }

    @Override
    public void realmSet$option1(String value) {
        if (proxyState.b) {
            // Still under construction: write straight to the table if defaults are accepted.
            if (!proxyState.f_4) {
                return;
            }

            final Row row = proxyState.c;
            if (value == null) {
                row.u().r(columnInfo.option1Index, row.M(), true);
            } else {
                row.u().s(columnInfo.option1Index, row.M(), value, true);
            }

            return;
        }

        proxyState.e.a();
        if (value == null) {
            proxyState.c.C(columnInfo.option1Index);
            return;
        }
        proxyState.c.g(columnInfo.option1Index, value);
    }

    @Override
    public String realmGet$option2() {
        proxyState.e.a();
        return proxyState.c.j(columnInfo.option2Index);
    }

    @Override
    public void realmSet$option2(String value) {
        if (proxyState.b) {
            // Still under construction: write straight to the table if defaults are accepted.
            if (!proxyState.f_4) {
                return;
            }

            final Row row = proxyState.c;
            if (value == null) {
                row.u().r(columnInfo.option2Index, row.M(), true);
            } else {
                row.u().s(columnInfo.option2Index, row.M(), value, true);
            }

            return;
        }

        proxyState.e.a();
        if (value == null) {
            proxyState.c.C(columnInfo.option2Index);
            return;
        }
        proxyState.c.g(columnInfo.option2Index, value);
    }

    @Override
    public String realmGet$option3() {
        proxyState.e.a();
        return proxyState.c.j(columnInfo.option3Index);
    }

    @Override
    public void realmSet$option3(String value) {
        if (proxyState.b) {
            // Still under construction: write straight to the table if defaults are accepted.
            if (!proxyState.f_4) {
                return;
            }

            final Row row = proxyState.c;
            if (value == null) {
                row.u().r(columnInfo.option3Index, row.M(), true);
            } else {
                row.u().s(columnInfo.option3Index, row.M(), value, true);
            }

            return;
        }

        proxyState.e.a();
        if (value == null) {
            proxyState.c.C(columnInfo.option3Index);
            return;
        }
        proxyState.c.g(columnInfo.option3Index, value);
    }

    @Override
    public int realmGet$position() {
        proxyState.e.a();
        return (int) proxyState.c.h(columnInfo.positionIndex);
    }

    @Override
    public void realmSet$position(int value) {
        if (proxyState.b) {
            // Still under construction: write straight to the table if defaults are accepted.
            if (!proxyState.f_4) {
                return;
            }

            final Row row = proxyState.c;
            row.u().q(columnInfo.positionIndex, row.M(), value, true);

            return;
        }

        proxyState.e.a();
        proxyState.c.q(columnInfo.positionIndex, value);
    }

    /**
     * price is read back as the stored text, and a null price is possible, so callers must handle
     * both.
     */
    @Override
    public String realmGet$price() {
        proxyState.e.a();
        return proxyState.c.j(columnInfo.priceIndex);
    }

    @Override
    public void realmSet$price(String value) {
        if (proxyState.b) {
            // Still under construction: write straight to the table if defaults are accepted.
            if (!proxyState.f_4) {
                return;
            }

            final Row row = proxyState.c;
            if (value == null) {
                row.u().r(columnInfo.priceIndex, row.M(), true);
            } else {
                row.u().s(columnInfo.priceIndex, row.M(), value, true);
            }

            return;
        }

        proxyState.e.a();
        if (value == null) {
            proxyState.c.C(columnInfo.priceIndex);
            return;
        }
        proxyState.c.g(columnInfo.priceIndex, value);
    }

    /**
     * productId is the only integer field kept as long end to end, so it is read without the int
     * cast that truncates the other integer columns.
     */
    @Override
    public long realmGet$productId() {
        proxyState.e.a();
        return proxyState.c.h(columnInfo.productIdIndex);
    }

    @Override
    public void realmSet$productId(long value) {
        if (proxyState.b) {
            // Still under construction: write straight to the table if defaults are accepted.
            if (!proxyState.f_4) {
                return;
            }

            final Row row = proxyState.c;
            row.u().q(columnInfo.productIdIndex, row.M(), value, true);

            return;
        }

        proxyState.e.a();
        proxyState.c.q(columnInfo.productIdIndex, value);
    }

    /**
     * Boolean columns return a primitive, so requiresShipping and taxable never come back as null.
     */
    @Override
    public boolean realmGet$requiresShipping() {
        proxyState.e.a();
        return proxyState.c.P(columnInfo.requiresShippingIndex);
    }

    @Override
    public void realmSet$requiresShipping(boolean value) {
        if (proxyState.b) {
            // Still under construction: write straight to the table if defaults are accepted.
            if (!proxyState.f_4) {
                return;
            }

            final Row row = proxyState.c;
            row.u().p(columnInfo.requiresShippingIndex, row.M(), value, true);

            return;
        }

        proxyState.e.a();
        proxyState.c.F(columnInfo.requiresShippingIndex, value);
    }

    /**
     * sku is nullable like the other strings and is not checked for uniqueness here.
     */
    @Override
    public String realmGet$sku() {
        proxyState.e.a();
        return proxyState.c.j(columnInfo.skuIndex);
    }

    @Override
    public void realmSet$sku(String value) {
        if (proxyState.b) {
            // Still under construction: write straight to the table if defaults are accepted.
            if (!proxyState.f_4) {
                return;
            }

            final Row row = proxyState.c;
            if (value == null) {
                row.u().r(columnInfo.skuIndex, row.M(), true);
            } else {
                row.u().s(columnInfo.skuIndex, row.M(), value, true);
            }

            return;
        }

        proxyState.e.a();
        if (value == null) {
            proxyState.c.C(columnInfo.skuIndex);
            return;
        }
        proxyState.c.g(columnInfo.skuIndex, value);
    }

    @Override
    public boolean realmGet$taxable() {
        proxyState.e.a();
        return proxyState.c.P(columnInfo.taxableIndex);
    }

    @Override
    public void realmSet$taxable(boolean value) {
        if (proxyState.b) {
            // Still under construction: write straight to the table if defaults are accepted.
            if (!proxyState.f_4) {
                return;
            }

            final Row row = proxyState.c;
            row.u().p(columnInfo.taxableIndex, row.M(), value, true);

            return;
        }

        proxyState.e.a();
        proxyState.c.F(columnInfo.taxableIndex, value);
    }

    @Override
    public String realmGet$title() {
        proxyState.e.a();
        return proxyState.c.j(columnInfo.titleIndex);
    }

    @Override
    public void realmSet$title(String value) {
        if (proxyState.b) {
            // Still under construction: write straight to the table if defaults are accepted.
            if (!proxyState.f_4) {
                return;
            }

            final Row row = proxyState.c;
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
            // Still under construction: write straight to the table if defaults are accepted.
            if (!proxyState.f_4) {
                return;
            }

            final Row row = proxyState.c;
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

    /**
     * weight uses the same truncating int cast as grams; its unit sits separately in weightUnit,
     * and nothing here converts between units.
     */
    @Override
    public int realmGet$weight() {
        proxyState.e.a();
        return (int) proxyState.c.h(columnInfo.weightIndex);
    }

    @Override
    public void realmSet$weight(int value) {
        if (proxyState.b) {
            // Still under construction: write straight to the table if defaults are accepted.
            if (!proxyState.f_4) {
                return;
            }

            final Row row = proxyState.c;
            row.u().q(columnInfo.weightIndex, row.M(), value, true);

            return;
        }

        proxyState.e.a();
        proxyState.c.q(columnInfo.weightIndex, value);
    }

    /**
     * weightUnit is the last column in schema order, and toString and both insert methods handle
     * it last as well.
     */
    @Override
    public String realmGet$weightUnit() {
        proxyState.e.a();
        return proxyState.c.j(columnInfo.weightUnitIndex);
    }

    @Override
    public void realmSet$weightUnit(String value) {
        if (proxyState.b) {
            // Still under construction: write straight to the table if defaults are accepted.
            if (!proxyState.f_4) {
                return;
            }

            final Row row = proxyState.c;
            if (value == null) {
                row.u().r(columnInfo.weightUnitIndex, row.M(), true);
            } else {
                row.u().s(columnInfo.weightUnitIndex, row.M(), value, true);
            }

            return;
        }

        proxyState.e.a();
        if (value == null) {
            proxyState.c.C(columnInfo.weightUnitIndex);
            return;
        }
        proxyState.c.g(columnInfo.weightUnitIndex, value);
    }

    /**
     * Describes the table the code expects: one property per field, added in the same order the
     * fields appear throughout this class, and the count 25 passed to the builder equals the
     * number of builder.c calls that follow.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("TKShopifyVariant", 25, 0);
        builder.c("barcode", RealmFieldType.STRING, false, false, false);
        builder.c("compareAtPrice", RealmFieldType.STRING, false, false, false);
        builder.c("createdAt", RealmFieldType.STRING, false, false, false);
        builder.c("fulfillmentService", RealmFieldType.STRING, false, false, false);
        // The last flag is true for every INTEGER and BOOLEAN property and false for every STRING
        // one, which lines up with the getters: only String fields can come back as null.
        builder.c("grams", RealmFieldType.INTEGER, false, false, true);
        builder.c("id", RealmFieldType.INTEGER, false, false, true);
        builder.c("imageId", RealmFieldType.STRING, false, false, false);
        builder.c("inventoryItemId", RealmFieldType.INTEGER, false, false, true);
        builder.c("inventoryManagement", RealmFieldType.STRING, false, false, false);
        builder.c("inventoryPolicy", RealmFieldType.STRING, false, false, false);
        builder.c("inventoryQuantity", RealmFieldType.INTEGER, false, false, true);
        builder.c("oldInventoryQuantity", RealmFieldType.INTEGER, false, false, true);
        builder.c("option1", RealmFieldType.STRING, false, false, false);
        builder.c("option2", RealmFieldType.STRING, false, false, false);
        builder.c("option3", RealmFieldType.STRING, false, false, false);
        builder.c("position", RealmFieldType.INTEGER, false, false, true);
        builder.c("price", RealmFieldType.STRING, false, false, false);
        builder.c("productId", RealmFieldType.INTEGER, false, false, true);
        builder.c("requiresShipping", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("sku", RealmFieldType.STRING, false, false, false);
        builder.c("taxable", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("title", RealmFieldType.STRING, false, false, false);
        builder.c("updatedAt", RealmFieldType.STRING, false, false, false);
        builder.c("weight", RealmFieldType.INTEGER, false, false, true);
        builder.c("weightUnit", RealmFieldType.STRING, false, false, false);
        // The finished description becomes SCHEMA.
        return builder.d();
    }

    /**
     * Writes one model object into a new row with direct native calls and returns its row key,
     * without creating a proxy; the cache records source object to key. A proxy already in this
     * realm returns its existing key instead, with nothing written.
     */
    public static long insert(Realm realm, TKShopifyVariant object, Map<RealmModel, Long> cache) {
        // The shortcut needs a proxy whose e is set and whose e.c.c string equals this realm's;
        // only then is the existing key from M() returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).f().e != null && ((RealmObjectProxy)object).f().e.c.c.equals(realm.c.c)) {
            return ((RealmObjectProxy)object).f().c.M();
        }
        Table table = realm.j.g(TKShopifyVariant.class);
        // The native pointer and column keys are fetched once and reused for every column written
        // below.
        long tableNativePtr = table.b;
        RealmSchema schema = realm.j;
        schema.a();
        // The cast requires the schema to hold a VariantColumnInfo for this class, as built by
        // createColumnInfo.
        TKShopifyVariantRealmProxy.VariantColumnInfo columnInfo = (TKShopifyVariantRealmProxy.VariantColumnInfo) schema.f.a(TKShopifyVariant.class);
        // A fresh row is created for every object that reaches this point, and its key is cached
        // before any column is filled.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$barcode = object.realmGet$barcode();
        // A null string is skipped, so that column keeps whatever value the new row started with;
        // insertOrUpdate writes the null explicitly instead.
        if (realmGet$barcode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.barcodeIndex, objKey, realmGet$barcode, false);
        }
        String realmGet$compareAtPrice = object.realmGet$compareAtPrice();
        if (realmGet$compareAtPrice != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.compareAtPriceIndex, objKey, realmGet$compareAtPrice, false);
        }
        String realmGet$createdAt = object.realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createdAtIndex, objKey, realmGet$createdAt, false);
        }
        String realmGet$fulfillmentService = object.realmGet$fulfillmentService();
        if (realmGet$fulfillmentService != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fulfillmentServiceIndex, objKey, realmGet$fulfillmentService, false);
        }
        // int fields are widened to long for nativeSetLong and written without a null test, since
        // they cannot be null; e.g. grams 250 is stored as 250L.
        Table.nativeSetLong(tableNativePtr, columnInfo.gramsIndex, objKey, object.realmGet$grams(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, objKey, object.realmGet$id(), false);
        String realmGet$imageId = object.realmGet$imageId();
        if (realmGet$imageId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageIdIndex, objKey, realmGet$imageId, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.inventoryItemIdIndex, objKey, object.realmGet$inventoryItemId(), false);
        String realmGet$inventoryManagement = object.realmGet$inventoryManagement();
        if (realmGet$inventoryManagement != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.inventoryManagementIndex, objKey, realmGet$inventoryManagement, false);
        }
        String realmGet$inventoryPolicy = object.realmGet$inventoryPolicy();
        if (realmGet$inventoryPolicy != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.inventoryPolicyIndex, objKey, realmGet$inventoryPolicy, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.inventoryQuantityIndex, objKey, object.realmGet$inventoryQuantity(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.oldInventoryQuantityIndex, objKey, object.realmGet$oldInventoryQuantity(), false);
        String realmGet$option1 = object.realmGet$option1();
        if (realmGet$option1 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.option1Index, objKey, realmGet$option1, false);
        }
        String realmGet$option2 = object.realmGet$option2();
        if (realmGet$option2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.option2Index, objKey, realmGet$option2, false);
        }
        String realmGet$option3 = object.realmGet$option3();
        if (realmGet$option3 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.option3Index, objKey, realmGet$option3, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.positionIndex, objKey, object.realmGet$position(), false);
        String realmGet$price = object.realmGet$price();
        if (realmGet$price != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.priceIndex, objKey, realmGet$price, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.productIdIndex, objKey, object.realmGet$productId(), false);
        // Booleans go through nativeSetBoolean and, like the integers, are written without a null
        // test.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.requiresShippingIndex, objKey, object.realmGet$requiresShipping(), false);
        String realmGet$sku = object.realmGet$sku();
        if (realmGet$sku != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.skuIndex, objKey, realmGet$sku, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.taxableIndex, objKey, object.realmGet$taxable(), false);
        String realmGet$title = object.realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, objKey, realmGet$title, false);
        }
        String realmGet$updatedAt = object.realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updatedAtIndex, objKey, realmGet$updatedAt, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.weightIndex, objKey, object.realmGet$weight(), false);
        String realmGet$weightUnit = object.realmGet$weightUnit();
        if (realmGet$weightUnit != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.weightUnitIndex, objKey, realmGet$weightUnit, false);
        }
        // The returned key is the same one placed in the cache above.
        return objKey;
    }

    /**
     * Same flow as insert, including the early return for a same-realm proxy and a new row from
     * createRow, but every null string is written as an explicit null rather than skipped, so each
     * of the 25 columns is set by this call.
     */
    public static long insertOrUpdate(Realm realm, TKShopifyVariant object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).f().e != null && ((RealmObjectProxy)object).f().e.c.c.equals(realm.c.c)) {
            return ((RealmObjectProxy)object).f().c.M();
        }
        Table table = realm.j.g(TKShopifyVariant.class);
        long tableNativePtr = table.b;
        RealmSchema schema = realm.j;
        schema.a();
        TKShopifyVariantRealmProxy.VariantColumnInfo columnInfo = (TKShopifyVariantRealmProxy.VariantColumnInfo) schema.f.a(TKShopifyVariant.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$barcode = object.realmGet$barcode();
        if (realmGet$barcode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.barcodeIndex, objKey, realmGet$barcode, false);
        } else {
            // This else branch is what separates the method from insert: the column is set to null
            // through nativeSetNull instead of being left as it was.
            Table.nativeSetNull(tableNativePtr, columnInfo.barcodeIndex, objKey, false);
        }
        String realmGet$compareAtPrice = object.realmGet$compareAtPrice();
        if (realmGet$compareAtPrice != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.compareAtPriceIndex, objKey, realmGet$compareAtPrice, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.compareAtPriceIndex, objKey, false);
        }
        String realmGet$createdAt = object.realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createdAtIndex, objKey, realmGet$createdAt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createdAtIndex, objKey, false);
        }
        String realmGet$fulfillmentService = object.realmGet$fulfillmentService();
        if (realmGet$fulfillmentService != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fulfillmentServiceIndex, objKey, realmGet$fulfillmentService, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fulfillmentServiceIndex, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.gramsIndex, objKey, object.realmGet$grams(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, objKey, object.realmGet$id(), false);
        String realmGet$imageId = object.realmGet$imageId();
        if (realmGet$imageId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageIdIndex, objKey, realmGet$imageId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.imageIdIndex, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.inventoryItemIdIndex, objKey, object.realmGet$inventoryItemId(), false);
        String realmGet$inventoryManagement = object.realmGet$inventoryManagement();
        if (realmGet$inventoryManagement != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.inventoryManagementIndex, objKey, realmGet$inventoryManagement, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.inventoryManagementIndex, objKey, false);
        }
        String realmGet$inventoryPolicy = object.realmGet$inventoryPolicy();
        if (realmGet$inventoryPolicy != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.inventoryPolicyIndex, objKey, realmGet$inventoryPolicy, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.inventoryPolicyIndex, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.inventoryQuantityIndex, objKey, object.realmGet$inventoryQuantity(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.oldInventoryQuantityIndex, objKey, object.realmGet$oldInventoryQuantity(), false);
        String realmGet$option1 = object.realmGet$option1();
        if (realmGet$option1 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.option1Index, objKey, realmGet$option1, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.option1Index, objKey, false);
        }
        String realmGet$option2 = object.realmGet$option2();
        if (realmGet$option2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.option2Index, objKey, realmGet$option2, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.option2Index, objKey, false);
        }
        String realmGet$option3 = object.realmGet$option3();
        if (realmGet$option3 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.option3Index, objKey, realmGet$option3, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.option3Index, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.positionIndex, objKey, object.realmGet$position(), false);
        String realmGet$price = object.realmGet$price();
        if (realmGet$price != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.priceIndex, objKey, realmGet$price, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.priceIndex, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.productIdIndex, objKey, object.realmGet$productId(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.requiresShippingIndex, objKey, object.realmGet$requiresShipping(), false);
        String realmGet$sku = object.realmGet$sku();
        if (realmGet$sku != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.skuIndex, objKey, realmGet$sku, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.skuIndex, objKey, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.taxableIndex, objKey, object.realmGet$taxable(), false);
        String realmGet$title = object.realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, objKey, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, objKey, false);
        }
        String realmGet$updatedAt = object.realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updatedAtIndex, objKey, realmGet$updatedAt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtIndex, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.weightIndex, objKey, object.realmGet$weight(), false);
        String realmGet$weightUnit = object.realmGet$weightUnit();
        if (realmGet$weightUnit != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.weightUnitIndex, objKey, realmGet$weightUnit, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.weightUnitIndex, objKey, false);
        }
        return objKey;
    }

    /**
     * Returns "Invalid object" when isValid rejects the proxy, so no row is read in that case;
     * otherwise it lists the 25 fields in schema order as {name:value} pairs inside
     * TKShopifyVariant = proxy[...], joined by commas.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("TKShopifyVariant = proxy[");
        stringBuilder.append("{barcode:");
        // Each nullable getter is called twice, once for the test and once for the value, reading
        // the row twice; null prints as the text null. For example, a null barcode and a price of
        // 9.99 give {barcode:null} and {price:9.99}.
        stringBuilder.append(realmGet$barcode() != null ? realmGet$barcode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{compareAtPrice:");
        stringBuilder.append(realmGet$compareAtPrice() != null ? realmGet$compareAtPrice() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdAt:");
        stringBuilder.append(realmGet$createdAt() != null ? realmGet$createdAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fulfillmentService:");
        stringBuilder.append(realmGet$fulfillmentService() != null ? realmGet$fulfillmentService() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{grams:");
        // Primitive fields append directly, e.g. grams 250 gives {grams:250}.
        stringBuilder.append(realmGet$grams());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imageId:");
        stringBuilder.append(realmGet$imageId() != null ? realmGet$imageId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{inventoryItemId:");
        stringBuilder.append(realmGet$inventoryItemId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{inventoryManagement:");
        stringBuilder.append(realmGet$inventoryManagement() != null ? realmGet$inventoryManagement() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{inventoryPolicy:");
        stringBuilder.append(realmGet$inventoryPolicy() != null ? realmGet$inventoryPolicy() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{inventoryQuantity:");
        stringBuilder.append(realmGet$inventoryQuantity());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{oldInventoryQuantity:");
        stringBuilder.append(realmGet$oldInventoryQuantity());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{option1:");
        stringBuilder.append(realmGet$option1() != null ? realmGet$option1() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{option2:");
        stringBuilder.append(realmGet$option2() != null ? realmGet$option2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{option3:");
        stringBuilder.append(realmGet$option3() != null ? realmGet$option3() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{position:");
        stringBuilder.append(realmGet$position());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{price:");
        stringBuilder.append(realmGet$price() != null ? realmGet$price() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{productId:");
        stringBuilder.append(realmGet$productId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{requiresShipping:");
        // Booleans print as true or false.
        stringBuilder.append(realmGet$requiresShipping());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sku:");
        stringBuilder.append(realmGet$sku() != null ? realmGet$sku() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{taxable:");
        stringBuilder.append(realmGet$taxable());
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
        stringBuilder.append("{weight:");
        stringBuilder.append(realmGet$weight());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{weightUnit:");
        stringBuilder.append(realmGet$weightUnit() != null ? realmGet$weightUnit() : "null");
        stringBuilder.append("}");
        // The closing bracket follows the last pair with no trailing comma, since the separator is
        // added only between pairs.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes by the stored row, not by field values: two proxies with the same realm string, table
     * name and row key hash alike even if fetched separately, matching equals.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.e.c.c;
        String tableName = proxyState.c.u().j();
        long rowIndex = proxyState.c.M();

        // Standard 17/31 combination. With both strings null and row key 5 the steps give 17, 527,
        // 16337, then 31 × 16337 + 5 = 506452.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long key is folded into an int by XOR-ing its high half into its low half:
        // 4294967298 (2^32 + 2) gives (2^32 + 2) ^ 1, whose low 32 bits are 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equality means the same row: same realm string, same table name and same key from M(), with
     * field values never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Exact class match, so an unmanaged TKShopifyVariant never equals a proxy even with
        // identical field values.
        if (TKShopifyVariantRealmProxy.class != o.getClass()) return false;

        TKShopifyVariantRealmProxy aVariant = (TKShopifyVariantRealmProxy)o;

        @SuppressWarnings("NullableProblems") String path = this.proxyState.e.c.c;
        @SuppressWarnings("NullableProblems") String otherPath = aVariant.proxyState.e.c.c;
        // Null-safe comparison: two null strings count as equal, one null and one non-null do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.c.u().j();
        String otherTableName = aVariant.proxyState.c.u().j();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Last check: the keys from M() must match exactly.
        if (proxyState.c.M() != aVariant.proxyState.c.M()) return false;

        return true;
    }

    /**
     * Holds the column key of each of the 25 fields plus maxColumnIndex; accessors, copyOrUpdate
     * and both insert methods index rows with these values, so they must come from the table the
     * row belongs to.
     */
    public static final class VariantColumnInfo extends ColumnInfo {
        public long barcodeIndex;
        public long compareAtPriceIndex;
        public long createdAtIndex;
        public long fulfillmentServiceIndex;
        public long gramsIndex;
        public long idIndex;
        public long imageIdIndex;
        public long inventoryItemIdIndex;
        public long inventoryManagementIndex;
        public long inventoryPolicyIndex;
        public long inventoryQuantityIndex;
        public long oldInventoryQuantityIndex;
        public long option1Index;
        public long option2Index;
        public long option3Index;
        public long positionIndex;
        public long priceIndex;
        public long productIdIndex;
        public long requiresShippingIndex;
        public long skuIndex;
        public long taxableIndex;
        public long titleIndex;
        public long updatedAtIndex;
        public long weightIndex;
        public long weightUnitIndex;
        /**
         * Taken from the object schema after all columns are registered, and used by copyOrUpdate
         * to size its OsObjectBuilder.
         */
        public long maxColumnIndex;

        /**
         * Resolves each field's column key by name from the schema entry named TKShopifyVariant,
         * which must match the class name given in createExpectedObjectSchemaInfo.
         */
        public VariantColumnInfo(OsSchemaInfo schemaInfo) {
            // 25 matches the number of addColumnDetails calls below.
            super(25, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("TKShopifyVariant");
            // Each call passes the same string as Java field name and column name, so fields and
            // columns share names one to one.
            this.barcodeIndex = addColumnDetails("barcode", "barcode", objectSchemaInfo);
            this.compareAtPriceIndex = addColumnDetails("compareAtPrice", "compareAtPrice", objectSchemaInfo);
            this.createdAtIndex = addColumnDetails("createdAt", "createdAt", objectSchemaInfo);
            this.fulfillmentServiceIndex = addColumnDetails("fulfillmentService", "fulfillmentService", objectSchemaInfo);
            this.gramsIndex = addColumnDetails("grams", "grams", objectSchemaInfo);
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.imageIdIndex = addColumnDetails("imageId", "imageId", objectSchemaInfo);
            this.inventoryItemIdIndex = addColumnDetails("inventoryItemId", "inventoryItemId", objectSchemaInfo);
            this.inventoryManagementIndex = addColumnDetails("inventoryManagement", "inventoryManagement", objectSchemaInfo);
            this.inventoryPolicyIndex = addColumnDetails("inventoryPolicy", "inventoryPolicy", objectSchemaInfo);
            this.inventoryQuantityIndex = addColumnDetails("inventoryQuantity", "inventoryQuantity", objectSchemaInfo);
            this.oldInventoryQuantityIndex = addColumnDetails("oldInventoryQuantity", "oldInventoryQuantity", objectSchemaInfo);
            this.option1Index = addColumnDetails("option1", "option1", objectSchemaInfo);
            this.option2Index = addColumnDetails("option2", "option2", objectSchemaInfo);
            this.option3Index = addColumnDetails("option3", "option3", objectSchemaInfo);
            this.positionIndex = addColumnDetails("position", "position", objectSchemaInfo);
            this.priceIndex = addColumnDetails("price", "price", objectSchemaInfo);
            this.productIdIndex = addColumnDetails("productId", "productId", objectSchemaInfo);
            this.requiresShippingIndex = addColumnDetails("requiresShipping", "requiresShipping", objectSchemaInfo);
            this.skuIndex = addColumnDetails("sku", "sku", objectSchemaInfo);
            this.taxableIndex = addColumnDetails("taxable", "taxable", objectSchemaInfo);
            this.titleIndex = addColumnDetails("title", "title", objectSchemaInfo);
            this.updatedAtIndex = addColumnDetails("updatedAt", "updatedAt", objectSchemaInfo);
            this.weightIndex = addColumnDetails("weight", "weight", objectSchemaInfo);
            this.weightUnitIndex = addColumnDetails("weightUnit", "weightUnit", objectSchemaInfo);
            this.maxColumnIndex = objectSchemaInfo.a();
        }

        /**
         * Copies every column key, including maxColumnIndex, from src to dst; both arguments must
         * be VariantColumnInfo or the casts throw ClassCastException before anything is copied.
         */
        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            final TKShopifyVariantRealmProxy.VariantColumnInfo src_ = (TKShopifyVariantRealmProxy.VariantColumnInfo) src;
            final TKShopifyVariantRealmProxy.VariantColumnInfo dst_ = (TKShopifyVariantRealmProxy.VariantColumnInfo) dst;
            dst_.barcodeIndex = src_.barcodeIndex;
            dst_.compareAtPriceIndex = src_.compareAtPriceIndex;
            dst_.createdAtIndex = src_.createdAtIndex;
            dst_.fulfillmentServiceIndex = src_.fulfillmentServiceIndex;
            dst_.gramsIndex = src_.gramsIndex;
            dst_.idIndex = src_.idIndex;
            dst_.imageIdIndex = src_.imageIdIndex;
            dst_.inventoryItemIdIndex = src_.inventoryItemIdIndex;
            dst_.inventoryManagementIndex = src_.inventoryManagementIndex;
            dst_.inventoryPolicyIndex = src_.inventoryPolicyIndex;
            dst_.inventoryQuantityIndex = src_.inventoryQuantityIndex;
            dst_.oldInventoryQuantityIndex = src_.oldInventoryQuantityIndex;
            dst_.option1Index = src_.option1Index;
            dst_.option2Index = src_.option2Index;
            dst_.option3Index = src_.option3Index;
            dst_.positionIndex = src_.positionIndex;
            dst_.priceIndex = src_.priceIndex;
            dst_.productIdIndex = src_.productIdIndex;
            dst_.requiresShippingIndex = src_.requiresShippingIndex;
            dst_.skuIndex = src_.skuIndex;
            dst_.taxableIndex = src_.taxableIndex;
            dst_.titleIndex = src_.titleIndex;
            dst_.updatedAtIndex = src_.updatedAtIndex;
            dst_.weightIndex = src_.weightIndex;
            dst_.weightUnitIndex = src_.weightUnitIndex;
            // maxColumnIndex is copied too, so a builder sized from dst matches one sized from
            // src.
            dst_.maxColumnIndex = src_.maxColumnIndex;
        }
    }
}
