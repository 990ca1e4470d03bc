/*
 * Handles string elements of a native list: b checks a value and throws IllegalArgumentException
 * for anything that is neither null nor a String. a, e and g append, insert and replace through
 * static OsList native calls on the handle b.b, and c reads an element back as a String.
 */
package app.realm.proxy;

import io.realm.internal.OsList;

import java.util.Locale;

public final class StringListOperator extends ManagedListOperator {
  public StringListOperator(final BaseRealm realm, OsList osList, Class clazz) {
    super(realm, osList, clazz);
  }

  @Override
  public void b(Object value) {
    // Null passes the check without error, and the writers below then hand null straight to the
    // native call.
    if (value == null) {
      return;
    }
    if (!(value instanceof String)) {
      // For an Integer the message reads "Unacceptable value type. Acceptable: java.lang.String,
      // actual: java.lang.Integer ."; Locale.ENGLISH keeps the formatting independent of the
      // device locale.
      throw new IllegalArgumentException(String.format(Locale.ENGLISH,
          "Unacceptable value type. Acceptable: %1$s, actual: %2$s .", "java.lang.String",
          value.getClass().getName()));
    }
  }

  @Override
  public void a(Object o) {
    // The cast relies on the value being a String or null; any other type would raise
    // ClassCastException here rather than the clearer error from b.
    OsList.nativeAddString(b.b, (String) o);
  }

  @Override
  public void e(int index, Object o) {
    OsList.nativeInsertString(b.b, index, (String) o);
  }

  @Override
  public void g(int index, Object o) {
    OsList.nativeSetString(b.b, index, (String) o);
  }

  @Override
  public Object c(int location) {
    return (String) b.a(location);
  }
}
