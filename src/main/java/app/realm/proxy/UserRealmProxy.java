/*
 * Backs a User with a row in a Realm table: each realmGet$/realmSet$ method reads or writes one of
 * eight columns through proxyState, using column keys held in UserColumnInfo. Static helpers move
 * plain User objects into a Realm: copyOrUpdate returns a managed proxy, while insert and
 * insertOrUpdate write a row and return its index. copy goes the other way, into a depth-limited
 * plain object. A proxy is tied to its row through the thread-local state f.c.a_2.i, which
 * copyOrUpdate fills before constructing a proxy and which g() reads once; hashCode and equals
 * compare realm path, table name and row index.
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

import tk.misalia.is.teogkaffi.realmDb.User;

/**
 * Implements f.c.q0.n, whose f() gives the static helpers access to proxyState, alongside
 * UserRealmInterface, whose accessors it overrides.
 */
public class UserRealmProxy extends User
    implements f.c.q0.n, UserRealmInterface {

  /**
   * Column keys for the eight User fields, resolved by name from the schema's "User" object
   * schema; the accessors and static helpers read keys from an instance of this class rather than
   * from fixed positions.
   */
  public static final class UserColumnInfo extends f.c.q0.c_2 {
    public long pKeyColKey;
    public long ssnColKey;
    public long phoneNumberColKey;
    public long apiKeyColKey;
    public long userIdColKey;
    public long applicationIdColKey;
    public long tokenColKey;
    public long registeredColKey;
    /**
     * Taken from the object schema; copyOrUpdate sizes each OsObjectBuilder at this value plus
     * one.
     */
    public long maxColumnIndex;

    public UserColumnInfo(OsSchemaInfo schemaInfo) {
      // The 8 equals the number of keys looked up below and the field count given to the static
      // schema builder.
      super(8, true);
      final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("User");
      this.pKeyColKey = this.b("pKey", "pKey", objectSchemaInfo);
      this.ssnColKey = this.b("ssn", "ssn", objectSchemaInfo);
      this.phoneNumberColKey = this.b("phoneNumber", "phoneNumber", objectSchemaInfo);
      this.apiKeyColKey = this.b("apiKey", "apiKey", objectSchemaInfo);
      this.userIdColKey = this.b("userId", "userId", objectSchemaInfo);
      this.applicationIdColKey = this.b("applicationId", "applicationId", objectSchemaInfo);
      this.tokenColKey = this.b("token", "token", objectSchemaInfo);
      this.registeredColKey = this.b("registered", "registered", objectSchemaInfo);
      this.maxColumnIndex = objectSchemaInfo.a();
    }

    @Override
    public final void c(f.c.q0.c_2 src, f.c.q0.c_2 dst) {
      final UserColumnInfo  sourceInfo = (UserColumnInfo) src;
      final UserColumnInfo  destinationInfo = (UserColumnInfo) dst;
      destinationInfo.pKeyColKey = sourceInfo.pKeyColKey;
      destinationInfo.ssnColKey = sourceInfo.ssnColKey;
      destinationInfo.phoneNumberColKey = sourceInfo.phoneNumberColKey;
      destinationInfo.apiKeyColKey = sourceInfo.apiKeyColKey;
      destinationInfo.userIdColKey = sourceInfo.userIdColKey;
      destinationInfo.applicationIdColKey = sourceInfo.applicationIdColKey;
      destinationInfo.tokenColKey = sourceInfo.tokenColKey;
      destinationInfo.registeredColKey = sourceInfo.registeredColKey;
      destinationInfo.maxColumnIndex = sourceInfo.maxColumnIndex;
    }
  }

  /**
   * Built once in the static initializer and never reassigned.
   */
  public static final OsObjectSchemaInfo objectSchemaInfo;

  static {
    // Declares the User object schema with eight fields in the same order as UserColumnInfo; the 8
    // here equals the number of c calls that follow.
    OsObjectSchemaInfo.b_2 builder = new OsObjectSchemaInfo.b_2("User", 8, 0);
    // pKey is the only field with the first two flags set, matching its role as the column every
    // lookup below searches.
    builder.c("pKey", RealmFieldType.STRING, true, true, false);
    builder.c("ssn", RealmFieldType.STRING, false, false, false);
    builder.c("phoneNumber", RealmFieldType.STRING, false, false, false);
    builder.c("apiKey", RealmFieldType.STRING, false, false, false);
    builder.c("userId", RealmFieldType.STRING, false, false, false);
    builder.c("applicationId", RealmFieldType.STRING, false, false, false);
    builder.c("token", RealmFieldType.STRING, false, false, false);
    // registered is the only BOOLEAN field and the only one with the last flag set; its accessors
    // have no null branch.
    builder.c("registered", RealmFieldType.BOOLEAN, false, false, true);
    objectSchemaInfo = builder.d();
  }

  /**
   * Both fields stay null until g() copies them from the thread-local state.
   */
  public UserColumnInfo columnInfo;
  public x<User> proxyState;

  public UserRealmProxy() {
    this.proxyState.c();
  }

  @Override
  public void g() {
    if (this.proxyState != null) {
      return;
    }
    // The thread-local state must be filled before this runs, as copyOrUpdate does just before
    // each new UserRealmProxy().
    final f.c.a_2.c_2 realmThreadState =
        (f.c.a_2.c_2) f.c.a_2.i.get();
    this.columnInfo = (UserColumnInfo) realmThreadState.c;
    this.proxyState = new x<>((User) this);
    this.proxyState.e = realmThreadState.a;
    this.proxyState.c = realmThreadState.b;
    this.proxyState.f_4 = realmThreadState.d;
    this.proxyState.g = realmThreadState.e;
  }

  @Override
  public x<?> f() {
    return this.proxyState;
  }

  @Override
  public String realmGet$pKey() {
    // Every getter first calls proxyState.e.a(), then reads its column by key from the bound row;
    // the other getters follow the same two steps.
    this.proxyState.e.a();
    return this.proxyState.c.j(this.columnInfo.pKeyColKey);
  }

  @Override
  public void realmSet$pKey(String value) {
    if (!this.proxyState.b) {
      this.proxyState.e.a();
      throw new RealmException("Primary key field 'pKey' cannot be changed after object was created.");
    }
  }

  @Override
  public String realmGet$ssn() {
    this.proxyState.e.a();
    return this.proxyState.c.j(this.columnInfo.ssnColKey);
  }

  @Override
  public void realmSet$ssn(String value) {
    if (this.proxyState.b) {
      if (!this.proxyState.f_4) {
        return;
      }
      final f.c.q0.p row = this.proxyState.c;
      if (value == null) {
        row.u().r(this.columnInfo.ssnColKey, row.M(), true);
      } else {
        row.u().s(this.columnInfo.ssnColKey, row.M(), value, true);
      }
    } else {
      this.proxyState.e.a();
      if (value == null) {
        this.proxyState.c.C(this.columnInfo.ssnColKey);
      } else {
        this.proxyState.c.g(this.columnInfo.ssnColKey, value);
      }
    }
  }

  @Override
  public String realmGet$phoneNumber() {
    this.proxyState.e.a();
    return this.proxyState.c.j(this.columnInfo.phoneNumberColKey);
  }

  @Override
  public void realmSet$phoneNumber(String value) {
    if (this.proxyState.b) {
      if (!this.proxyState.f_4) {
        return;
      }
      final f.c.q0.p row = this.proxyState.c;
      if (value == null) {
        row.u().r(this.columnInfo.phoneNumberColKey, row.M(), true);
      } else {
        row.u().s(this.columnInfo.phoneNumberColKey, row.M(), value, true);
      }
    } else {
      this.proxyState.e.a();
      if (value == null) {
        this.proxyState.c.C(this.columnInfo.phoneNumberColKey);
      } else {
        this.proxyState.c.g(this.columnInfo.phoneNumberColKey, value);
      }
    }
  }

  @Override
  public String realmGet$apiKey() {
    this.proxyState.e.a();
    return this.proxyState.c.j(this.columnInfo.apiKeyColKey);
  }

  @Override
  public void realmSet$apiKey(String value) {
    if (this.proxyState.b) {
      if (!this.proxyState.f_4) {
        return;
      }
      final f.c.q0.p row = this.proxyState.c;
      if (value == null) {
        row.u().r(this.columnInfo.apiKeyColKey, row.M(), true);
      } else {
        row.u().s(this.columnInfo.apiKeyColKey, row.M(), value, true);
      }
    } else {
      this.proxyState.e.a();
      if (value == null) {
        this.proxyState.c.C(this.columnInfo.apiKeyColKey);
      } else {
        this.proxyState.c.g(this.columnInfo.apiKeyColKey, value);
      }
    }
  }

  @Override
  public String realmGet$userId() {
    this.proxyState.e.a();
    return this.proxyState.c.j(this.columnInfo.userIdColKey);
  }

  @Override
  public void realmSet$userId(String value) {
    if (this.proxyState.b) {
      if (!this.proxyState.f_4) {
        return;
      }
      final f.c.q0.p row = this.proxyState.c;
      if (value == null) {
        row.u().r(this.columnInfo.userIdColKey, row.M(), true);
      } else {
        row.u().s(this.columnInfo.userIdColKey, row.M(), value, true);
      }
    } else {
      this.proxyState.e.a();
      if (value == null) {
        this.proxyState.c.C(this.columnInfo.userIdColKey);
      } else {
        this.proxyState.c.g(this.columnInfo.userIdColKey, value);
      }
    }
  }

  @Override
  public String realmGet$applicationId() {
    this.proxyState.e.a();
    return this.proxyState.c.j(this.columnInfo.applicationIdColKey);
  }

  @Override
  public void realmSet$applicationId(String value) {
    if (this.proxyState.b) {
      if (!this.proxyState.f_4) {
        return;
      }
      final f.c.q0.p row = this.proxyState.c;
      if (value == null) {
        row.u().r(this.columnInfo.applicationIdColKey, row.M(), true);
      } else {
        row.u().s(this.columnInfo.applicationIdColKey, row.M(), value, true);
      }
    } else {
      this.proxyState.e.a();
      if (value == null) {
        this.proxyState.c.C(this.columnInfo.applicationIdColKey);
      } else {
        this.proxyState.c.g(this.columnInfo.applicationIdColKey, value);
      }
    }
  }

  @Override
  public String realmGet$token() {
    this.proxyState.e.a();
    return this.proxyState.c.j(this.columnInfo.tokenColKey);
  }

  @Override
  public void realmSet$token(String value) {
    if (this.proxyState.b) {
      if (!this.proxyState.f_4) {
        return;
      }
      final f.c.q0.p row = this.proxyState.c;
      if (value == null) {
        row.u().r(this.columnInfo.tokenColKey, row.M(), true);
      } else {
        row.u().s(this.columnInfo.tokenColKey, row.M(), value, true);
      }
    } else {
      this.proxyState.e.a();
      if (value == null) {
        this.proxyState.c.C(this.columnInfo.tokenColKey);
      } else {
        this.proxyState.c.g(this.columnInfo.tokenColKey, value);
      }
    }
  }

  @Override
  public boolean realmGet$registered() {
    this.proxyState.e.a();
    return this.proxyState.c.P(this.columnInfo.registeredColKey);
  }

  @Override
  public void realmSet$registered(boolean value) {
    if (this.proxyState.b) {
      if (!this.proxyState.f_4) {
        return;
      }
      final f.c.q0.p row = this.proxyState.c;
      row.u().p(this.columnInfo.registeredColKey, row.M(), value, true);
    } else {
      this.proxyState.e.a();
      this.proxyState.c.F(this.columnInfo.registeredColKey, value);
    }
  }

  /**
   * Returns a managed User for _object: the object itself, a cached proxy, or a proxy on a new
   * row. With update set and a row already holding the same pKey, that row's values are
   * overwritten and a proxy on it is returned.
   */
  public static User copyOrUpdate(y realm,
      UserColumnInfo columnInfo, User _object, boolean update,
      Map<f0, f.c.q0.n> cache, Set<o> flags) {
    o checkSameValuesFlag = o.CHECK_SAME_VALUES_BEFORE_SET;
    // An object already bound to a realm is checked first: one with a different b is rejected, and
    // one whose realm path (c.c) equals this realm's is returned unchanged, so nothing is copied
    // into its own realm.
    if (_object instanceof f.c.q0.n) {
      f.c.q0.n objectProxy = (f.c.q0.n) _object;
      if (objectProxy.f().e != null) {
        f.c.a_2 baseRealm = objectProxy.f().e;
        if (baseRealm.b != realm.b) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (baseRealm.c.c.equals(realm.c.c)) {
          return _object;
        }
      }
    }
    final f.c.a_2.c_2 realmThreadState = (f.c.a_2.c_2) f.c.a_2.i.get();
    // The cache maps source objects to the proxies made for them, so an object reached twice
    // yields one proxy.
    f.c.q0.n cachedRealmObject = cache.get(_object);
    if (cachedRealmObject != null) {
      return (User) cachedRealmObject;
    }
    User result_ = null;
    // Looks up the row by pKey, using b for a null key and c for a string key; -1 means no match,
    // which turns update off and sends the call down the create path.
    if (update) {
      Table table = realm.j.g(User.class);
      long targetIndex = columnInfo.pKeyColKey;
      String value_ = _object.realmGet$pKey();
      long pkColumnKey = value_ == null ? table.b(targetIndex) : table.c(targetIndex, value_);
      if (pkColumnKey == -1L) {
        update = false;
      } else {
        // Binds a new proxy to the found row by filling the thread-local fields that g() reads;
        // the finally block calls a() on that state even if construction throws.
        try {
          UncheckedRow existingRow = table.l(pkColumnKey);
          List<String> excludeFields = Collections.emptyList();
          realmThreadState.a = realm;
          realmThreadState.b = existingRow;
          realmThreadState.c = columnInfo;
          realmThreadState.d = false;
          realmThreadState.e = excludeFields;
          result_ = new UserRealmProxy();
          ((Map) cache).put(_object, result_);
        } finally {
          realmThreadState.a();
        }
      }
    }
    if (update) {
      // Write all values onto the existing row that has the same primary key
      Table table = realm.j.g(User.class);
      // Values are added to the builder by column key, and all eight fields, pKey included, are
      // sent, so the row ends up holding exactly _object's values.
      long maxColumnIndex = columnInfo.maxColumnIndex;
      long sharedRealmPtr = table.d_5.getNativePtr();
      long tablePtr = table.b;
      long builderPtr = OsObjectBuilder.nativeCreateBuilder(maxColumnIndex + 1L);
      // Passed as the last argument to nativeCreateOrUpdate below.
      boolean ignoreSameValues = flags.contains(checkSameValuesFlag);
      String pKeyValue = _object.realmGet$pKey();
      if (pKeyValue == null) {
        OsObjectBuilder.nativeAddNull(builderPtr, columnInfo.pKeyColKey);
      } else {
        OsObjectBuilder.nativeAddString(builderPtr, columnInfo.pKeyColKey, pKeyValue);
      }
      String ssnValue = _object.realmGet$ssn();
      if (ssnValue == null) {
        OsObjectBuilder.nativeAddNull(builderPtr, columnInfo.ssnColKey);
      } else {
        OsObjectBuilder.nativeAddString(builderPtr, columnInfo.ssnColKey, ssnValue);
      }
      String phoneNumberValue = _object.realmGet$phoneNumber();
      if (phoneNumberValue == null) {
        OsObjectBuilder.nativeAddNull(builderPtr, columnInfo.phoneNumberColKey);
      } else {
        OsObjectBuilder.nativeAddString(builderPtr, columnInfo.phoneNumberColKey, phoneNumberValue);
      }
      String apiKeyValue = _object.realmGet$apiKey();
      if (apiKeyValue == null) {
        OsObjectBuilder.nativeAddNull(builderPtr, columnInfo.apiKeyColKey);
      } else {
        OsObjectBuilder.nativeAddString(builderPtr, columnInfo.apiKeyColKey, apiKeyValue);
      }
      String userIdValue = _object.realmGet$userId();
      if (userIdValue == null) {
        OsObjectBuilder.nativeAddNull(builderPtr, columnInfo.userIdColKey);
      } else {
        OsObjectBuilder.nativeAddString(builderPtr, columnInfo.userIdColKey, userIdValue);
      }
      String applicationIdValue = _object.realmGet$applicationId();
      if (applicationIdValue == null) {
        OsObjectBuilder.nativeAddNull(builderPtr, columnInfo.applicationIdColKey);
      } else {
        OsObjectBuilder.nativeAddString(builderPtr, columnInfo.applicationIdColKey, applicationIdValue);
      }
      String tokenValue = _object.realmGet$token();
      if (tokenValue == null) {
        OsObjectBuilder.nativeAddNull(builderPtr, columnInfo.tokenColKey);
      } else {
        OsObjectBuilder.nativeAddString(builderPtr, columnInfo.tokenColKey, tokenValue);
      }
      Boolean registeredValue = _object.realmGet$registered();
      if (registeredValue == null) {
        OsObjectBuilder.nativeAddNull(builderPtr, columnInfo.registeredColKey);
      } else {
        OsObjectBuilder.nativeAddBoolean(builderPtr, columnInfo.registeredColKey, registeredValue);
      }
      // Passes true where the create path passes false; the finally block destroys the native
      // builder whether or not the call throws.
      try {
        OsObjectBuilder.nativeCreateOrUpdate(sharedRealmPtr, tablePtr, builderPtr, true, ignoreSameValues);
      } finally {
        OsObjectBuilder.nativeDestroyBuilder(builderPtr);
      }
    } else {
      f.c.q0.n realmObject = cache.get(_object);
      if (realmObject != null) {
        result_ = (User) realmObject;
      } else {
        // Create a new row and wrap it in a managed proxy
        Table table = realm.j.g(User.class);
        long maxColumnIndex = columnInfo.maxColumnIndex;
        OsSharedRealm sharedRealm = table.d_5;
        long sharedRealmPtr = sharedRealm.getNativePtr();
        long tablePtr = table.b;
        long builderPtr = OsObjectBuilder.nativeCreateBuilder(maxColumnIndex + 1L);
        f.c.q0.h_2 context = sharedRealm.context;
        flags.contains(checkSameValuesFlag);
        String pKeyValue = _object.realmGet$pKey();
        if (pKeyValue == null) {
          OsObjectBuilder.nativeAddNull(builderPtr, columnInfo.pKeyColKey);
        } else {
          OsObjectBuilder.nativeAddString(builderPtr, columnInfo.pKeyColKey, pKeyValue);
        }
        String ssnValue = _object.realmGet$ssn();
        if (ssnValue == null) {
          OsObjectBuilder.nativeAddNull(builderPtr, columnInfo.ssnColKey);
        } else {
          OsObjectBuilder.nativeAddString(builderPtr, columnInfo.ssnColKey, ssnValue);
        }
        String phoneNumberValue = _object.realmGet$phoneNumber();
        if (phoneNumberValue == null) {
          OsObjectBuilder.nativeAddNull(builderPtr, columnInfo.phoneNumberColKey);
        } else {
          OsObjectBuilder.nativeAddString(builderPtr, columnInfo.phoneNumberColKey, phoneNumberValue);
        }
        String apiKeyValue = _object.realmGet$apiKey();
        if (apiKeyValue == null) {
          OsObjectBuilder.nativeAddNull(builderPtr, columnInfo.apiKeyColKey);
        } else {
          OsObjectBuilder.nativeAddString(builderPtr, columnInfo.apiKeyColKey, apiKeyValue);
        }
        String userIdValue = _object.realmGet$userId();
        if (userIdValue == null) {
          OsObjectBuilder.nativeAddNull(builderPtr, columnInfo.userIdColKey);
        } else {
          OsObjectBuilder.nativeAddString(builderPtr, columnInfo.userIdColKey, userIdValue);
        }
        String applicationIdValue = _object.realmGet$applicationId();
        if (applicationIdValue == null) {
          OsObjectBuilder.nativeAddNull(builderPtr, columnInfo.applicationIdColKey);
        } else {
          OsObjectBuilder.nativeAddString(builderPtr, columnInfo.applicationIdColKey, applicationIdValue);
        }
        String tokenValue = _object.realmGet$token();
        if (tokenValue == null) {
          OsObjectBuilder.nativeAddNull(builderPtr, columnInfo.tokenColKey);
        } else {
          OsObjectBuilder.nativeAddString(builderPtr, columnInfo.tokenColKey, tokenValue);
        }
        Boolean registeredValue = _object.realmGet$registered();
        if (registeredValue == null) {
          OsObjectBuilder.nativeAddNull(builderPtr, columnInfo.registeredColKey);
        } else {
          OsObjectBuilder.nativeAddBoolean(builderPtr, columnInfo.registeredColKey, registeredValue);
        }
        UncheckedRow row;
        try {
          // Passing false for both flags yields a new row pointer, which is wrapped with the
          // shared realm's context before the builder is destroyed.
          long rowPtr = OsObjectBuilder.nativeCreateOrUpdate(sharedRealmPtr, tablePtr, builderPtr,
              false, false);
          row = new UncheckedRow(context, table, rowPtr);
        } finally {
          OsObjectBuilder.nativeDestroyBuilder(builderPtr);
        }
        // Column info here comes from the schema, after schema.a(), rather than from the
        // columnInfo argument; the proxy is bound through the same thread-local fields as in the
        // update path.
        final f.c.a_2.c_2 thread = (f.c.a_2.c_2) f.c.a_2.i.get();
        l0 schema = realm.j;
        schema.a();
        f.c.q0.c_2 columnInfo1 = schema.f.a(User.class);
        List<String> excludeFields = Collections.emptyList();
        thread.a = realm;
        thread.b = row;
        thread.c = columnInfo1;
        thread.d = false;
        thread.e = excludeFields;
        result_ = new UserRealmProxy();
        // a() on the state runs once the proxy exists, and caching the result lets later
        // references to _object reuse it.
        thread.a();
        ((Map) cache).put(_object, result_);
      }
    }
    return result_;
  }

  public static UserColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new UserColumnInfo(schemaInfo);
  }

  /**
   * Makes a plain User copy of the given object, the parameter named realm. It returns null beyond
   * maxDepth, and the cache keeps each copy with the shallowest depth it was reached at.
   */
  public static User copy(User realm, int currentDepth, int maxDepth,
      Map<f0, f.c.q0.n.a_2<f0>> cache) {
    if (currentDepth > maxDepth) {
      return null;
    }
    f.c.q0.n.a_2<f0> cachedObject = cache.get(realm);
    User _object;
    if (cachedObject == null) {
      _object = new User();
      cache.put(realm, new f.c.q0.n.a_2<>(currentDepth, _object));
    } else {
      // A copy made at the same or a shallower depth is reused as is. If the object is reached at
      // a shallower depth than before, the entry's depth is lowered and its fields are written
      // again: an entry stored at depth 3 and met at depth 1 gets depth 1, while one met at depth
      // 4 is returned unchanged.
      if (currentDepth >= cachedObject.a) {
        return (User) cachedObject.b;
      } else {
        _object = (User) cachedObject.b;
        cachedObject.a = currentDepth;
      }
    }
    _object.realmSet$pKey(realm.realmGet$pKey());
    _object.realmSet$ssn(realm.realmGet$ssn());
    _object.realmSet$phoneNumber(realm.realmGet$phoneNumber());
    _object.realmSet$apiKey(realm.realmGet$apiKey());
    _object.realmSet$userId(realm.realmGet$userId());
    _object.realmSet$applicationId(realm.realmGet$applicationId());
    _object.realmSet$token(realm.realmGet$token());
    _object.realmSet$registered(realm.realmGet$registered());
    return _object;
  }

  /**
   * Writes object into a new row and returns the row index without creating a proxy; an object
   * already bound to a realm with the same path just returns its own row index.
   */
  public static long insert(y realm, User object, Map<f0, Long> cache) {
    if (object instanceof f.c.q0.n && ((f.c.q0.n) object).f().e != null && ((f.c.q0.n) object).f().e.c.c.equals(realm.c.c)) {
      return ((f.c.q0.n) object).f().c.M();
    }
    Table table = realm.j.g(User.class);
    long _tableNativePtr = table.b;

    final l0 schema = realm.j;
    schema.a();
    UserColumnInfo columnInfo = (UserColumnInfo) schema.f.a(User.class);
    long pkColumnIndex = columnInfo.pKeyColKey;

    String primaryKeyValue = object.realmGet$pKey();
    long rowIndex;
    // A null pKey is searched with nativeFindFirstNull and a string one with
    // nativeFindFirstString; -1 means no row has that key.
    if (primaryKeyValue == null) {
      rowIndex = Table.nativeFindFirstNull(_tableNativePtr, pkColumnIndex);
    } else {
      rowIndex = Table.nativeFindFirstString(_tableNativePtr, pkColumnIndex, primaryKeyValue);
    }
    // Finding a row ends the call by throwing before any row is created, so insert never writes
    // into an existing row; insertOrUpdate is the variant that reuses it.
    if (rowIndex != -1L) {
      Table.t(primaryKeyValue);
      throw null;
    }
    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
    // Records the new row index against the source object.
    cache.put(object, rowIndex);

    // Null strings are skipped, leaving those columns of the new row as created; registered is
    // always written, unboxed from its getter.
    String realmGetter000realmGet$ssn = object.realmGet$ssn();
    if (realmGetter000realmGet$ssn != null) {
      Table.nativeSetString(_tableNativePtr, columnInfo.ssnColKey, rowIndex, (String) realmGetter000realmGet$ssn, false);
    }
    String realmGetter001realmGet$phoneNumber = object.realmGet$phoneNumber();
    if (realmGetter001realmGet$phoneNumber != null) {
      Table.nativeSetString(_tableNativePtr, columnInfo.phoneNumberColKey, rowIndex, (String) realmGetter001realmGet$phoneNumber, false);
    }
    String realmGetter002realmGet$apiKey = object.realmGet$apiKey();
    if (realmGetter002realmGet$apiKey != null) {
      Table.nativeSetString(_tableNativePtr, columnInfo.apiKeyColKey, rowIndex, (String) realmGetter002realmGet$apiKey, false);
    }
    String realmGetter003realmGet$userId = object.realmGet$userId();
    if (realmGetter003realmGet$userId != null) {
      Table.nativeSetString(_tableNativePtr, columnInfo.userIdColKey, rowIndex, (String) realmGetter003realmGet$userId, false);
    }
    String realmGetter004realmGet$applicationId = object.realmGet$applicationId();
    if (realmGetter004realmGet$applicationId != null) {
      Table.nativeSetString(_tableNativePtr, columnInfo.applicationIdColKey, rowIndex, (String) realmGetter004realmGet$applicationId, false);
    }
    String realmGetter005realmGet$token = object.realmGet$token();
    if (realmGetter005realmGet$token != null) {
      Table.nativeSetString(_tableNativePtr, columnInfo.tokenColKey, rowIndex, (String) realmGetter005realmGet$token, false);
    }
    Table.nativeSetBoolean(_tableNativePtr, columnInfo.registeredColKey, rowIndex, (boolean) object.realmGet$registered(), false);
    return rowIndex;
  }

  /**
   * Same lookup as insert, but a row with the same pKey is reused rather than rejected, and the
   * cache records its index either way.
   */
  public static long insertOrUpdate(y realm, User object, Map<f0, Long> cache) {
    if (object instanceof f.c.q0.n && ((f.c.q0.n) object).f().e != null && ((f.c.q0.n) object).f().e.c.c.equals(realm.c.c)) {
      return ((f.c.q0.n) object).f().c.M();
    }
    Table table = realm.j.g(User.class);
    long _tableNativePtr = table.b;

    final l0 schema = realm.j;
    schema.a();
    UserColumnInfo columnInfo = (UserColumnInfo) schema.f.a(User.class);
    long pkColumnIndex = columnInfo.pKeyColKey;

    String primaryKeyValue = object.realmGet$pKey();
    long rowIndex;
    if (primaryKeyValue == null) {
      rowIndex = Table.nativeFindFirstNull(_tableNativePtr, pkColumnIndex);
    } else {
      rowIndex = Table.nativeFindFirstString(_tableNativePtr, pkColumnIndex, primaryKeyValue);
    }
    if (rowIndex == -1L) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
    }
    cache.put(object, rowIndex);

    // Unlike insert, a null string is written as null, so a reused row keeps no stale value: a row
    // with a non-null ssn and an object with null ssn ends with ssn null.
    String realmGetter000realmGet$ssn = object.realmGet$ssn();
    if (realmGetter000realmGet$ssn != null) {
      Table.nativeSetString(_tableNativePtr, columnInfo.ssnColKey, rowIndex, (String) realmGetter000realmGet$ssn, false);
    } else {
      Table.nativeSetNull(_tableNativePtr, columnInfo.ssnColKey, rowIndex, false);
    }
    String realmGetter001realmGet$phoneNumber = object.realmGet$phoneNumber();
    if (realmGetter001realmGet$phoneNumber != null) {
      Table.nativeSetString(_tableNativePtr, columnInfo.phoneNumberColKey, rowIndex, (String) realmGetter001realmGet$phoneNumber, false);
    } else {
      Table.nativeSetNull(_tableNativePtr, columnInfo.phoneNumberColKey, rowIndex, false);
    }
    String realmGetter002realmGet$apiKey = object.realmGet$apiKey();
    if (realmGetter002realmGet$apiKey != null) {
      Table.nativeSetString(_tableNativePtr, columnInfo.apiKeyColKey, rowIndex, (String) realmGetter002realmGet$apiKey, false);
    } else {
      Table.nativeSetNull(_tableNativePtr, columnInfo.apiKeyColKey, rowIndex, false);
    }
    String realmGetter003realmGet$userId = object.realmGet$userId();
    if (realmGetter003realmGet$userId != null) {
      Table.nativeSetString(_tableNativePtr, columnInfo.userIdColKey, rowIndex, (String) realmGetter003realmGet$userId, false);
    } else {
      Table.nativeSetNull(_tableNativePtr, columnInfo.userIdColKey, rowIndex, false);
    }
    String realmGetter004realmGet$applicationId = object.realmGet$applicationId();
    if (realmGetter004realmGet$applicationId != null) {
      Table.nativeSetString(_tableNativePtr, columnInfo.applicationIdColKey, rowIndex, (String) realmGetter004realmGet$applicationId, false);
    } else {
      Table.nativeSetNull(_tableNativePtr, columnInfo.applicationIdColKey, rowIndex, false);
    }
    String realmGetter005realmGet$token = object.realmGet$token();
    if (realmGetter005realmGet$token != null) {
      Table.nativeSetString(_tableNativePtr, columnInfo.tokenColKey, rowIndex, (String) realmGetter005realmGet$token, false);
    } else {
      Table.nativeSetNull(_tableNativePtr, columnInfo.tokenColKey, rowIndex, false);
    }
    Table.nativeSetBoolean(_tableNativePtr, columnInfo.registeredColKey, rowIndex, (boolean) object.realmGet$registered(), false);
    return rowIndex;
  }

  @Override
  public String toString() {
    if (h0.isValid(this)) {
      final StringBuilder listBuilder = new StringBuilder();
      listBuilder.append("User = proxy[");
      final String string = ",";
      listBuilder.append("{pKey:");
      listBuilder.append(realmGet$pKey() != null ? realmGet$pKey() : "null");
      listBuilder.append("}");
      listBuilder.append(string);
      listBuilder.append("{ssn:");
      listBuilder.append(realmGet$ssn() != null ? realmGet$ssn() : "null");
      listBuilder.append("}");
      listBuilder.append(string);
      listBuilder.append("{phoneNumber:");
      listBuilder.append(realmGet$phoneNumber() != null ? realmGet$phoneNumber() : "null");
      listBuilder.append("}");
      listBuilder.append(string);
      listBuilder.append("{apiKey:");
      listBuilder.append(realmGet$apiKey() != null ? realmGet$apiKey() : "null");
      listBuilder.append("}");
      listBuilder.append(string);
      listBuilder.append("{userId:");
      listBuilder.append(realmGet$userId() != null ? realmGet$userId() : "null");
      listBuilder.append("}");
      listBuilder.append(string);
      listBuilder.append("{applicationId:");
      listBuilder.append(realmGet$applicationId() != null ? realmGet$applicationId() : "null");
      listBuilder.append("}");
      listBuilder.append(string);
      listBuilder.append("{token:");
      listBuilder.append(realmGet$token() != null ? realmGet$token() : "null");
      listBuilder.append("}");
      listBuilder.append(string);
      listBuilder.append("{registered:");
      listBuilder.append((boolean) realmGet$registered());
      listBuilder.append("}");
      listBuilder.append("]");
      return listBuilder.toString();
    }
    return "Invalid object";
  }

  @Override
  public int hashCode() {
    final f.c.a_2 realm = proxyState.e;
    final String path = realm.c.c;
    final String tableName = proxyState.c.u().j();
    final long index = proxyState.c.M();
    int result = 17;
    result = 31 * result + (path != null ? path.hashCode() : 0);
    result = 31 * result + (tableName != null ?tableName.hashCode() : 0);
    // Folds the high 32 bits of the index into the low ones by XOR. For index 5 the high half is
    // 0, so 5 is added: with null path and name the result is 31 * (31 * 17) + 5 = 16342.
    result = 31 * result + (int) (index ^ (index >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || UserRealmProxy.class != o.getClass()) return false;

    UserRealmProxy aUser = (UserRealmProxy)o;

    f.c.a_2 realm = this.proxyState.e;
    f.c.a_2 otherRealm = aUser.proxyState.e;
    String path = realm.c.c;
    String otherPath = otherRealm.c.c;
    if (path != null ? !path.equals(otherPath) : otherPath != null) {
      return false;
    }
    String tableName = proxyState.c.u().j();
    String otherTableName = aUser.proxyState.c.u().j();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
      return false;
    }
    if (this.proxyState.c.M() != aUser.proxyState.c.M()) {
      return false;
    }
    return true;
  }
}
