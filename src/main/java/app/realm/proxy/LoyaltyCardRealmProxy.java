/*
 * Maps the LoyaltyCard model onto a Realm table with seven columns. The static block declares the
 * table's schema, LoyaltyCardColumnInfo resolves each property's column index from a schema, and
 * the realmGet$/realmSet$ overrides read and write the bound row instead of Java fields. A proxy
 * gets its realm, row and column info in g() from a per-thread context object, which copyOrUpdate
 * fills just before each new proxy is constructed. copyOrUpdate, insert and insertOrUpdate move a
 * LoyaltyCard into the table, matching rows by the pKey column, while createDetachedCopy goes the
 * other way and builds a plain LoyaltyCard from a managed one. equals and hashCode compare where
 * the row lives, not its field values.
 */
package app.realm.proxy;

import io.realm.RealmFieldType;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.realm.proxy.f0;
import app.realm.proxy.h0;
import app.realm.proxy.l0;
import app.realm.proxy.o;
import app.realm.proxy.x;
import app.realm.proxy.y;
import f.c.q0.c_2;
import f.c.q0.h_2;
import f.c.q0.n;
import f.c.q0.p;
import tk.misalia.is.teogkaffi.realmDb.LoyaltyCard;

/**
 * Every accessor dereferences proxyState and columnInfo, so both must have been set by g() before
 * any getter or setter runs; otherwise the first access fails with a NullPointerException.
 */
public class LoyaltyCardRealmProxy extends LoyaltyCard implements n, LoyaltyCardAccessor {

    /**
     * Built once when the class loads and shared by all proxies; it describes the table, while
     * column indexes are resolved separately per schema by LoyaltyCardColumnInfo.
     */
    public static final OsObjectSchemaInfo schemaInfo;

    static {
        // The 7 here must match the seven properties declared below and the 7 passed to
        // LoyaltyCardColumnInfo's super call, so adding a field means changing all three places
        // plus the copy method at the end of this file.
        OsObjectSchemaInfo.b_2 builder = new OsObjectSchemaInfo.b_2("LoyaltyCard", 7, 0);
        // pKey is the only property passed true in the second and third flag positions; the rest
        // of this class treats it as the primary key, finding rows by it and refusing to change it
        // on a managed proxy.
        builder.c("pKey", RealmFieldType.STRING, true, true, false);
        builder.c("ssn", RealmFieldType.STRING, false, false, false);
        builder.c("cardNumber", RealmFieldType.STRING, false, false, false);
        builder.c("ownerName", RealmFieldType.STRING, false, false, false);
        // points is the only INTEGER column, and the accessors expose it as a nullable Integer.
        builder.c("points", RealmFieldType.INTEGER, false, false, false);
        builder.c("accountId", RealmFieldType.STRING, false, false, false);
        // registered is the only property whose last flag is true, and it is the only property
        // whose getter and setter use a primitive, so its accessors have no null branch.
        builder.c("registered", RealmFieldType.BOOLEAN, false, false, true);
        schemaInfo = builder.d();
    }

    /**
     * Column indexes used by every accessor, taken from the context's c slot in g(); for new rows
     * copyOrUpdate supplies them from the realm's schema rather than from its own argument.
     */
    public LoyaltyCardColumnInfo columnInfo;
    /**
     * Holds the bound row in c and the owning realm in e, both copied from the context in g(),
     * plus flags b and f_4 that select which write path each setter takes.
     */
    public x<LoyaltyCard> proxyState;

    public LoyaltyCardRealmProxy() {
        proxyState.c();
    }

    @Override
    public void g() {
        if (proxyState != null) {
            return;
        }
        // The context slots map as a to the realm, b to the row, c to the column info, d to f_4
        // and e to g; copyOrUpdate sets d to false and e to an empty list before each
        // construction.
        final f.c.a_2.c_2 threadState = (f.c.a_2.c_2) f.c.a_2.i.get();
        columnInfo = (LoyaltyCardColumnInfo) threadState.c;
        proxyState = new x<>(this);
        proxyState.e = threadState.a;
        proxyState.c = threadState.b;
        proxyState.f_4 = threadState.d;
        proxyState.g = threadState.e;
    }

    @Override
    public x<?> f() {
        return proxyState;
    }

    @Override
    public String realmGet$pKey() {
        // Each getter follows this order: call a() on the realm, then read the column at the index
        // held in columnInfo from the bound row.
        proxyState.e.a();
        return proxyState.c.j(columnInfo.pKeyIndex);
    }

    @Override
    public void realmSet$pKey(String value) {
        // When proxyState.b is set the call is silently ignored; otherwise it always throws after
        // a() on the realm, so a managed proxy never takes a new pKey through this setter.
        if (proxyState.b) {
            return;
        }
        proxyState.e.a();
        throw new RealmException("Primary key field 'pKey' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$ssn() {
        proxyState.e.a();
        return proxyState.c.j(columnInfo.ssnIndex);
    }

    @Override
    public void realmSet$ssn(String value) {
        if (proxyState.b) {
            // With proxyState.b set, nothing is written unless f_4 is also set; the write then
            // goes through row.u() with the row index from M() and a trailing true.
            if (!proxyState.f_4) return;
            final p row = proxyState.c;
            // Null and non-null values use separate calls on both paths, r versus s here and C
            // versus g below, so each setter needs both branches.
            if (value == null) {
                row.u().r(columnInfo.ssnIndex, row.M(), true);
            } else {
                row.u().s(columnInfo.ssnIndex, row.M(), value, true);
            }
            return;
        }

        // Path without proxyState.b: call a() on the realm first, then write straight to the bound
        // row.
        proxyState.e.a();
        if (value == null) {
            proxyState.c.C(columnInfo.ssnIndex);
            return;
        }
        proxyState.c.g(columnInfo.ssnIndex, value);
    }

    @Override
    public String realmGet$cardNumber() {
        proxyState.e.a();
        return proxyState.c.j(columnInfo.cardNumberIndex);
    }

    @Override
    public void realmSet$cardNumber(String value) {
        // Same two write paths as realmSet$ssn, applied to cardNumberIndex.
        if (proxyState.b) {
            if (!proxyState.f_4) return;
            final p row = proxyState.c;
            if (value == null) {
                row.u().r(columnInfo.cardNumberIndex, row.M(), true);
            } else {
                row.u().s(columnInfo.cardNumberIndex, row.M(), value, true);
            }
            return;
        }

        proxyState.e.a();
        if (value == null) {
            proxyState.c.C(columnInfo.cardNumberIndex);
            return;
        }
        proxyState.c.g(columnInfo.cardNumberIndex, value);
    }

    @Override
    public String realmGet$ownerName() {
        proxyState.e.a();
        return proxyState.c.j(columnInfo.ownerNameIndex);
    }

    @Override
    public void realmSet$ownerName(String value) {
        // Same two write paths as realmSet$ssn, applied to ownerNameIndex.
        if (proxyState.b) {
            if (!proxyState.f_4) return;
            final p row = proxyState.c;
            if (value == null) {
                row.u().r(columnInfo.ownerNameIndex, row.M(), true);
            } else {
                row.u().s(columnInfo.ownerNameIndex, row.M(), value, true);
            }
            return;
        }

        proxyState.e.a();
        if (value == null) {
            proxyState.c.C(columnInfo.ownerNameIndex);
            return;
        }
        proxyState.c.g(columnInfo.ownerNameIndex, value);
    }

    @Override
    public Integer realmGet$points() {
        proxyState.e.a();
        // A null column reads back as null; otherwise the stored value is cast to int, so the
        // Integer returned never holds more than 32 bits.
        if (proxyState.c.B(columnInfo.pointsIndex)) {
            return null;
        }
        return (int) proxyState.c.h(columnInfo.pointsIndex);
    }

    @Override
    public void realmSet$points(Integer value) {
        if (proxyState.b) {
            if (!proxyState.f_4) return;
            final p row = proxyState.c;
            if (value == null) {
                row.u().r(columnInfo.pointsIndex, row.M(), true);
            } else {
                // A non-null Integer is unboxed with intValue() and written through q rather than
                // the string writer s.
                row.u().q(columnInfo.pointsIndex, row.M(), value.intValue(), true);
            }
            return;
        }

        proxyState.e.a();
        if (value == null) {
            proxyState.c.C(columnInfo.pointsIndex);
            return;
        }
        proxyState.c.q(columnInfo.pointsIndex, value.intValue());
    }

    @Override
    public String realmGet$accountId() {
        proxyState.e.a();
        return proxyState.c.j(columnInfo.accountIdIndex);
    }

    @Override
    public void realmSet$accountId(String value) {
        // Same two write paths as realmSet$ssn, applied to accountIdIndex.
        if (proxyState.b) {
            if (!proxyState.f_4) return;
            final p row = proxyState.c;
            if (value == null) {
                row.u().r(columnInfo.accountIdIndex, row.M(), true);
            } else {
                row.u().s(columnInfo.accountIdIndex, row.M(), value, true);
            }
            return;
        }

        proxyState.e.a();
        if (value == null) {
            proxyState.c.C(columnInfo.accountIdIndex);
            return;
        }
        proxyState.c.g(columnInfo.accountIdIndex, value);
    }

    @Override
    public boolean realmGet$registered() {
        proxyState.e.a();
        return proxyState.c.P(columnInfo.registeredIndex);
    }

    @Override
    public void realmSet$registered(boolean value) {
        // Since the value is a primitive there is no null case: the write goes through p on the
        // first path and through F on the second.
        if (proxyState.b) {
            if (!proxyState.f_4) return;
            final p row = proxyState.c;
            row.u().p(columnInfo.registeredIndex, row.M(), value, true);
            return;
        }

        proxyState.e.a();
        proxyState.c.F(columnInfo.registeredIndex, value);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static LoyaltyCard copyOrUpdate(y realm, LoyaltyCardColumnInfo columnInfo, LoyaltyCard object, boolean update, Map<f0, n> cache, Set<o> flags) {
        o checkSameValuesFlag = o.CHECK_SAME_VALUES_BEFORE_SET;
        if (object instanceof n) {
            n proxy = (n) object;
            // A proxy whose realm slot e is null is handled like an unmanaged object and copied.
            if (proxy.f().e != null) {
                f.c.a_2 otherRealm = proxy.f().e;
                // Objects from a realm whose b differs from this realm's b are rejected with the
                // exception below rather than copied.
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // If the realm path c.c is the same, the object already lives here and is returned
                // as is; a proxy from a realm with a different path falls through and is copied.
                if (otherRealm.c.c.equals(realm.c.c)) {
                    return object;
                }
            }
        }
        f.c.a_2.c_2 objectContext = (f.c.a_2.c_2) f.c.a_2.i.get();
        // cache maps each source object to the proxy made for it earlier in the same operation, so
        // an object reached twice yields one proxy.
        n cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (LoyaltyCard) cachedRealmObject;
        }

        LoyaltyCard realmObject = null;
        if (update) {
            Table table = realm.j.g(LoyaltyCard.class);
            long pkColumnIndex = columnInfo.pKeyIndex;
            String primaryKeyValue = object.realmGet$pKey();
            long rowIndex;
            // A null pKey is looked up with b(column) and a non-null one with c(column, value); a
            // result of -1 is handled as no matching row.
            if (primaryKeyValue == null) {
                rowIndex = table.b(pkColumnIndex);
            } else {
                rowIndex = table.c(pkColumnIndex, primaryKeyValue);
            }
            // Example: with update true and pKey "A" absent, rowIndex is -1, update becomes false,
            // and the code below creates a new row whose pKey is "A".
            if (rowIndex == -1L) {
                update = false;
            } else {
                try {
                    UncheckedRow row = table.l(rowIndex);
                    List<String> excludeFields = Collections.emptyList();
                    // The context must be filled before the constructor runs because g() reads it;
                    // a() is called in the finally block so it runs even if construction throws.
                    objectContext.a = realm;
                    objectContext.b = row;
                    objectContext.c = columnInfo;
                    objectContext.d = false;
                    objectContext.e = excludeFields;
                    // This proxy wraps the existing row and is the method's result; the values
                    // gathered below are written into that same row.
                    realmObject = new LoyaltyCardRealmProxy();
                    ((Map) cache).put(object, realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        if (update) {
            // Write the new values over the existing row.
            Table table = realm.j.g(LoyaltyCard.class);
            long maxColumnIndex = columnInfo.maxColumnIndex;
            long sharedRealmPtr = table.d_5.getNativePtr();
            long tableNativePtr = table.b;
            // The builder gets maxColumnIndex + 1 slots so every index up to maxColumnIndex fits;
            // for example, a maxColumnIndex of 6 gives 7 slots. It is native memory, freed in the
            // finally block below.
            long builderPtr = OsObjectBuilder.nativeCreateBuilder(maxColumnIndex + 1L);
            // Only this update path passes checkSameValues on; the create path always passes
            // false, so the CHECK_SAME_VALUES_BEFORE_SET flag has no effect on new rows.
            boolean checkSameValues = flags.contains(checkSameValuesFlag);

            // Every property, pKey included, goes into the builder, and a null in the source is
            // added as an explicit null instead of being skipped.
            String pKey = object.realmGet$pKey();
            if (pKey == null) {
                OsObjectBuilder.nativeAddNull(builderPtr, columnInfo.pKeyIndex);
            } else {
                OsObjectBuilder.nativeAddString(builderPtr, columnInfo.pKeyIndex, pKey);
            }
            String ssn = object.realmGet$ssn();
            if (ssn == null) {
                OsObjectBuilder.nativeAddNull(builderPtr, columnInfo.ssnIndex);
            } else {
                OsObjectBuilder.nativeAddString(builderPtr, columnInfo.ssnIndex, ssn);
            }
            String cardNumber = object.realmGet$cardNumber();
            if (cardNumber == null) {
                OsObjectBuilder.nativeAddNull(builderPtr, columnInfo.cardNumberIndex);
            } else {
                OsObjectBuilder.nativeAddString(builderPtr, columnInfo.cardNumberIndex, cardNumber);
            }
            String ownerName = object.realmGet$ownerName();
            if (ownerName == null) {
                OsObjectBuilder.nativeAddNull(builderPtr, columnInfo.ownerNameIndex);
            } else {
                OsObjectBuilder.nativeAddString(builderPtr, columnInfo.ownerNameIndex, ownerName);
            }
            Integer points = object.realmGet$points();
            if (points == null) {
                OsObjectBuilder.nativeAddNull(builderPtr, columnInfo.pointsIndex);
            } else {
                OsObjectBuilder.nativeAddInteger(builderPtr, columnInfo.pointsIndex, points.intValue());
            }
            String accountId = object.realmGet$accountId();
            if (accountId == null) {
                OsObjectBuilder.nativeAddNull(builderPtr, columnInfo.accountIdIndex);
            } else {
                OsObjectBuilder.nativeAddString(builderPtr, columnInfo.accountIdIndex, accountId);
            }
            Boolean registered = object.realmGet$registered();
            if (registered == null) {
                OsObjectBuilder.nativeAddNull(builderPtr, columnInfo.registeredIndex);
            } else {
                OsObjectBuilder.nativeAddBoolean(builderPtr, columnInfo.registeredIndex, registered);
            }
            try {
                // The true argument lets nativeCreateOrUpdate update the row that already holds
                // this pKey; destroying the builder in finally releases it even if the write
                // throws.
                OsObjectBuilder.nativeCreateOrUpdate(sharedRealmPtr, tableNativePtr, builderPtr, true, checkSameValues);
            } finally {
                OsObjectBuilder.nativeDestroyBuilder(builderPtr);
            }
        } else {
            n cachedObject = cache.get(object);
            if (cachedObject != null) {
                realmObject = (LoyaltyCard) cachedObject;
            } else {
                // Create a new row and wrap it in a managed proxy.
                Table table = realm.j.g(LoyaltyCard.class);
                // The create path fills the builder with the same seven properties in the same
                // order as the update path above.
                long maxColumnIndex = columnInfo.maxColumnIndex;
                OsSharedRealm sharedRealm = table.d_5;
                long sharedRealmPtr = sharedRealm.getNativePtr();
                long tableNativePtr = table.b;
                long builderPtr = OsObjectBuilder.nativeCreateBuilder(maxColumnIndex + 1L);
                h_2 context = sharedRealm.context;
                flags.contains(checkSameValuesFlag);

                String pKey = object.realmGet$pKey();
                if (pKey == null) {
                    OsObjectBuilder.nativeAddNull(builderPtr, columnInfo.pKeyIndex);
                } else {
                    OsObjectBuilder.nativeAddString(builderPtr, columnInfo.pKeyIndex, pKey);
                }
                String ssn = object.realmGet$ssn();
                if (ssn == null) {
                    OsObjectBuilder.nativeAddNull(builderPtr, columnInfo.ssnIndex);
                } else {
                    OsObjectBuilder.nativeAddString(builderPtr, columnInfo.ssnIndex, ssn);
                }
                String cardNumber = object.realmGet$cardNumber();
                if (cardNumber == null) {
                    OsObjectBuilder.nativeAddNull(builderPtr, columnInfo.cardNumberIndex);
                } else {
                    OsObjectBuilder.nativeAddString(builderPtr, columnInfo.cardNumberIndex, cardNumber);
                }
                String ownerName = object.realmGet$ownerName();
                if (ownerName == null) {
                    OsObjectBuilder.nativeAddNull(builderPtr, columnInfo.ownerNameIndex);
                } else {
                    OsObjectBuilder.nativeAddString(builderPtr, columnInfo.ownerNameIndex, ownerName);
                }
                Integer points = object.realmGet$points();
                if (points == null) {
                    OsObjectBuilder.nativeAddNull(builderPtr, columnInfo.pointsIndex);
                } else {
                    OsObjectBuilder.nativeAddInteger(builderPtr, columnInfo.pointsIndex, points.intValue());
                }
                String accountId = object.realmGet$accountId();
                if (accountId == null) {
                    OsObjectBuilder.nativeAddNull(builderPtr, columnInfo.accountIdIndex);
                } else {
                    OsObjectBuilder.nativeAddString(builderPtr, columnInfo.accountIdIndex, accountId);
                }
                Boolean registered = object.realmGet$registered();
                if (registered == null) {
                    OsObjectBuilder.nativeAddNull(builderPtr, columnInfo.registeredIndex);
                } else {
                    OsObjectBuilder.nativeAddBoolean(builderPtr, columnInfo.registeredIndex, registered);
                }
                UncheckedRow row;
                try {
                    // Passing false for both flags requests creation only; the returned row key is
                    // wrapped in an UncheckedRow while the builder is still alive, and the builder
                    // is freed afterwards.
                    long rowKey = OsObjectBuilder.nativeCreateOrUpdate(sharedRealmPtr, tableNativePtr, builderPtr,
                            false, false);
                    row = new UncheckedRow(context, table, rowKey);
                } finally {
                    OsObjectBuilder.nativeDestroyBuilder(builderPtr);
                }
                // Unlike the update path, the column info placed in the context comes from the
                // realm's schema, via schema.f.a after schema.a(), rather than from the columnInfo
                // argument.
                f.c.a_2.c_2 newObjectContext = (f.c.a_2.c_2) f.c.a_2.i.get();
                l0 schema = realm.j;
                schema.a();
                c_2 newColumnInfo = schema.f.a(LoyaltyCard.class);
                List<String> excludeFields = Collections.emptyList();
                newObjectContext.a = realm;
                newObjectContext.b = row;
                newObjectContext.c = newColumnInfo;
                newObjectContext.d = false;
                newObjectContext.e = excludeFields;
                realmObject = new LoyaltyCardRealmProxy();
                newObjectContext.a();
                ((Map) cache).put(object, realmObject);
            }
        }
        // On the update path this is the proxy created during the lookup; on the create path it is
        // the cached proxy or the newly built one.
        return realmObject;
    }

    public static LoyaltyCardColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new LoyaltyCardColumnInfo(schemaInfo);
    }

    /**
     * Writes object into the table without creating a proxy and returns its row index. An object
     * already managed by a realm with the same path returns its own row index unchanged. Otherwise
     * the row holding the same pKey is found or created, and every non-key column is overwritten,
     * nulls included.
     */
    public static long insertOrUpdate(y realm, LoyaltyCard object, Map<f0, Long> cache) {
        if (object instanceof n
                && ((n) object).f().e != null
                && ((n) object).f().e.c
                .c
                .equals(realm.c.c)) {
            // No write happens here: a proxy from the same realm path already has a row, and M()
            // gives its index.
            return ((n) object).f().c.M();
        }
        Table table = realm.j.g(LoyaltyCard.class);
        long tableNativePtr = table.b;
        l0 schema = realm.j;
        schema.a();
        LoyaltyCardColumnInfo columnInfo = (LoyaltyCardColumnInfo) schema.f.a(LoyaltyCard.class);
        long pkColumnIndex = columnInfo.pKeyIndex;
        String primaryKeyValue = object.realmGet$pKey();
        long rowIndex;
        if (primaryKeyValue == null) {
            // Null and non-null keys are searched with separate native calls, so a null pKey
            // matches the first row whose key column is null.
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1) {
            // A new row is created already carrying the key, which is why pKey never appears among
            // the column writes below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // The row index is recorded for the source object before any column is written.
        cache.put(object, rowIndex);

        // Nulls are written explicitly with nativeSetNull, so a reused row loses its old value;
        // for example, an existing ssn becomes null when the source's ssn is null.
        String realmGet$ssn = object.realmGet$ssn();
        if (realmGet$ssn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ssnIndex, rowIndex, realmGet$ssn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ssnIndex, rowIndex, false);
        }
        String realmGet$cardNumber = object.realmGet$cardNumber();
        if (realmGet$cardNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cardNumberIndex, rowIndex, realmGet$cardNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cardNumberIndex, rowIndex, false);
        }
        String realmGet$ownerName = object.realmGet$ownerName();
        if (realmGet$ownerName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ownerNameIndex, rowIndex, realmGet$ownerName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ownerNameIndex, rowIndex, false);
        }

        // points is held as a Number and widened with longValue(), so an Integer 42 is stored as
        // 42L.
        Number realmGet$points = object.realmGet$points();
        if (realmGet$points != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.pointsIndex, rowIndex, realmGet$points.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pointsIndex, rowIndex, false);
        }
        String realmGet$accountId = object.realmGet$accountId();
        if (realmGet$accountId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.accountIdIndex, rowIndex, realmGet$accountId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.accountIdIndex, rowIndex, false);
        }
        // registered is always written because its getter returns a primitive.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.registeredIndex, rowIndex, object.realmGet$registered(), false);
        return rowIndex;
    }

    /**
     * Same lookup as insertOrUpdate, but only for new keys: when a row already holds the pKey, the
     * key is passed to Table.t and the method does not return normally, so no column of the
     * existing row is touched.
     */
    public static long insert(y realm, LoyaltyCard object, Map<f0, Long> cache) {
        if (object instanceof n && ((n) object).f().e != null && ((n) object).f().e.c.c.equals(realm.c.c)) {
            return ((n) object).f().c.M();
        }
        Table table = realm.j.g(LoyaltyCard.class);
        long tableNativePtr = table.b;
        l0 schema = realm.j;
        schema.a();
        LoyaltyCardColumnInfo columnInfo = (LoyaltyCardColumnInfo) schema.f.a(LoyaltyCard.class);
        long pkColumnIndex = columnInfo.pKeyIndex;
        String primaryKeyValue = object.realmGet$pKey();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // Duplicate primary key
            Table.t(primaryKeyValue);
            throw null;
        }
        cache.put(object, rowIndex);

        String realmGet$ssn = object.realmGet$ssn();
        // Null properties are skipped rather than written as null, because the row was just
        // created here; insertOrUpdate, which may reuse a row, writes them.
        if (realmGet$ssn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ssnIndex, rowIndex, realmGet$ssn, false);
        }
        String realmGet$cardNumber = object.realmGet$cardNumber();
        if (realmGet$cardNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cardNumberIndex, rowIndex, realmGet$cardNumber, false);
        }
        String realmGet$ownerName = object.realmGet$ownerName();
        if (realmGet$ownerName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ownerNameIndex, rowIndex, realmGet$ownerName, false);
        }

        Number realmGet$points = object.realmGet$points();
        if (realmGet$points != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.pointsIndex, rowIndex, realmGet$points.longValue(), false);
        }
        String realmGet$accountId = object.realmGet$accountId();
        if (realmGet$accountId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.accountIdIndex, rowIndex, realmGet$accountId, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.registeredIndex, rowIndex, object.realmGet$registered(), false);
        return rowIndex;
    }

    /**
     * Builds an unmanaged LoyaltyCard holding realmObject's current values, and returns null once
     * currentDepth exceeds maxDepth (depth 3 with maxDepth 2 gives null). For each source, cache
     * keeps the copy and the shallowest depth it was made at. A call at the same or a deeper depth
     * returns that copy as is, while a shallower call refills the same instance. For example, a
     * copy cached at depth 2 is refilled by a call at depth 1, which stores 1, and a later call at
     * depth 3 returns it unchanged.
     */
    public static LoyaltyCard createDetachedCopy(LoyaltyCard realmObject, int currentDepth, int maxDepth, Map<f0, n.a_2<f0>> cache) {
        if (currentDepth > maxDepth) {
            return null;
        }
        n.a_2<f0> cachedObject = cache.get(realmObject);
        LoyaltyCard unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new LoyaltyCard();
            cache.put(realmObject, new n.a_2<f0>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.a) {
                return (LoyaltyCard) cachedObject.b;
            }
            // Reuse the instance even if the object is already in the cache with a lower depth.
            unmanagedObject = (LoyaltyCard) cachedObject.b;
            // Update the lowest depth.
            cachedObject.a = currentDepth;
        }
        LoyaltyCard unmanagedCopy = unmanagedObject;
        LoyaltyCard realmSource = realmObject;

        String realmGet$pKey = realmSource.realmGet$pKey();
        // unmanagedCopy is a plain LoyaltyCard, so these calls use its own setters; the throwing
        // pKey override in this class is not reached.
        unmanagedCopy.realmSet$pKey(realmGet$pKey);
        String realmGet$ssn = realmSource.realmGet$ssn();
        unmanagedCopy.realmSet$ssn(realmGet$ssn);
        String realmGet$cardNumber = realmSource.realmGet$cardNumber();
        unmanagedCopy.realmSet$cardNumber(realmGet$cardNumber);
        String realmGet$ownerName = realmSource.realmGet$ownerName();
        unmanagedCopy.realmSet$ownerName(realmGet$ownerName);
        Integer realmGet$points = realmSource.realmGet$points();
        unmanagedCopy.realmSet$points(realmGet$points);
        String realmGet$accountId = realmSource.realmGet$accountId();
        unmanagedCopy.realmSet$accountId(realmGet$accountId);
        // The getter returns a primitive, so the copy's registered is never null; an unset column
        // reads back as the stored boolean.
        boolean realmGet$registered = realmSource.realmGet$registered();
        unmanagedCopy.realmSet$registered(realmGet$registered);

        return unmanagedObject;
    }

    @Override
    public String toString() {
        // When h0.isValid(this) is false the method returns before any column is read; otherwise
        // properties print in schema order, for example LoyaltyCard =
        // proxy[{pKey:A},{ssn:null},...,{registered:false}].
        if (!h0.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("LoyaltyCard = proxy[");
        stringBuilder.append("{pKey:");
        // Each nullable getter is called twice, once for the null test and once for the value, and
        // a null prints as the text null.
        stringBuilder.append(realmGet$pKey() != null ? realmGet$pKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ssn:");
        stringBuilder.append(realmGet$ssn() != null ? realmGet$ssn() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cardNumber:");
        stringBuilder.append(realmGet$cardNumber() != null ? realmGet$cardNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ownerName:");
        stringBuilder.append(realmGet$ownerName() != null ? realmGet$ownerName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{points:");
        stringBuilder.append(realmGet$points() != null ? realmGet$points() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{accountId:");
        stringBuilder.append(realmGet$accountId() != null ? realmGet$accountId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{registered:");
        stringBuilder.append(realmGet$registered());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // hashCode uses the same three values that equals compares (proxyState.e.c.c, the table
        // name from u().j() and the row index from M()), so proxies that are equal always hash
        // alike.
        String realmName = proxyState.e.c.c;
        String tableName = proxyState.c.u().j();
        long rowIndex = proxyState.c.M();

        // Standard 17/31 combination; a null string contributes 0 instead of throwing.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit row index is folded to 32 bits by XOR-ing its high and low halves; for
        // example, rowIndex 5 contributes 5, and 2^32 + 5 contributes 1 ^ 5 = 4.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // The exact-class check means a subclass of this proxy is never equal to it, even when
        // both point at the same row.
        if (LoyaltyCardRealmProxy.class != o.getClass()) return false;

        LoyaltyCardRealmProxy aLoyaltyCard = (LoyaltyCardRealmProxy)o;

        String path = proxyState.e.c.c;
        String otherPath = aLoyaltyCard.proxyState.e.c.c;
        // Identity is location, not content: two rows with identical field values are unequal, and
        // one row seen through two proxies is equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.c.u().j();
        String otherTableName = aLoyaltyCard.proxyState.c.u().j();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.c.M() != aLoyaltyCard.proxyState.c.M()) return false;

        return true;
    }

    /**
     * Holds the column index of each LoyaltyCard property, looked up by name in a given schema so
     * that accessors work whatever order the columns have in the table.
     */
    public static final class LoyaltyCardColumnInfo extends c_2 {

        public long pKeyIndex;
        public long ssnIndex;
        public long cardNumberIndex;
        public long ownerNameIndex;
        public long pointsIndex;
        public long accountIdIndex;
        public long registeredIndex;
        public long maxColumnIndex;

        public LoyaltyCardColumnInfo(OsSchemaInfo schemaInfo) {
            // The 7 must match the property count declared in the static schema above.
            super(7, true);
            // The lookup uses the table name "LoyaltyCard", the same name the static block
            // registers.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("LoyaltyCard");
            this.pKeyIndex = b("pKey", "pKey", objectSchemaInfo);
            this.ssnIndex = b("ssn", "ssn", objectSchemaInfo);
            this.cardNumberIndex = b("cardNumber", "cardNumber", objectSchemaInfo);
            this.ownerNameIndex = b("ownerName", "ownerName", objectSchemaInfo);
            this.pointsIndex = b("points", "points", objectSchemaInfo);
            this.accountIdIndex = b("accountId", "accountId", objectSchemaInfo);
            this.registeredIndex = b("registered", "registered", objectSchemaInfo);
            // maxColumnIndex is not a property; copyOrUpdate uses it to size its native builders.
            this.maxColumnIndex = objectSchemaInfo.a();
        }

        @Override
        public final void c(c_2 rawSrc, c_2 rawDst) {
            final LoyaltyCardColumnInfo src = (LoyaltyCardColumnInfo) rawSrc;
            final LoyaltyCardColumnInfo dst = (LoyaltyCardColumnInfo) rawDst;
            dst.pKeyIndex = src.pKeyIndex;
            dst.ssnIndex = src.ssnIndex;
            dst.cardNumberIndex = src.cardNumberIndex;
            dst.ownerNameIndex = src.ownerNameIndex;
            dst.pointsIndex = src.pointsIndex;
            dst.accountIdIndex = src.accountIdIndex;
            dst.registeredIndex = src.registeredIndex;
            dst.maxColumnIndex = src.maxColumnIndex;
        }
    }
}
