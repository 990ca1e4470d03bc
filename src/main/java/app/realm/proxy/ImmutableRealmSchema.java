/*
 * A read-only schema view: c always throws UnsupportedOperationException, while d maps the class
 * name to its internal table name with Table.k and wraps an existing table in an
 * ImmutableRealmObjectSchema.
 */
package app.realm.proxy;

import app.realm.proxy.internal.ColumnIndices;
import io.realm.internal.Table;

public class ImmutableRealmSchema extends RealmSchema {

  public ImmutableRealmSchema(BaseRealm realm, ColumnIndices cachedSchema) {
    super(realm, cachedSchema);
  }

  @Override
  public RealmObjectSchema c(String className) {
    throw new UnsupportedOperationException("This 'RealmSchema' is immutable. Please use 'DynamicRealm.getSchema() to get a mutable instance.");
  }

  @Override
  public RealmObjectSchema d(String className) {
    b(className, "Null or empty class names are not allowed");
    String internalName = Table.k(className);
    // A class with no table yields null rather than an exception, so callers of d must check for
    // null.
    if (!e.e.hasTable(internalName)) {
      return null;
    }
    Table table = e.e.getTable(internalName);
    return new ImmutableRealmObjectSchema(e, this, table, e(className));
  }

}
