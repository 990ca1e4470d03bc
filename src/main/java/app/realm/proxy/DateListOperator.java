/*
 * Converts between Date values and a native list that stores dates. a, e and g write to the list
 * by appending, inserting at an index or setting an index. c reads an element back as a Date. b
 * rejects any value that is neither null nor a Date.
 */
package app.realm.proxy;

import app.realm.proxy.BaseRealm;
import io.realm.ManagedListOperator;
import io.realm.internal.OsList;

import java.util.Date;
import java.util.Locale;

/**
 * List operator for Date elements, stored as epoch milliseconds from getTime().
 */
public final class DateListOperator extends ManagedListOperator {
    public DateListOperator(BaseRealm realm, OsList osList, Class clazz) {
        super(realm, osList, clazz);
    }

    /**
     * a, e and g call getTime() on the value, so each needs a non-null Date; for example, the
     * epoch start is stored as 0.
     */
    @Override
    public void a(Object value) {
        OsList.nativeAddDate(this.b.b, ((Date) value).getTime());
    }

    /**
     * Null passes this check, as does any Date.
     */
    @Override
    public void b(Object value) {
        if (value == null || value instanceof Date) {
            return;
        } else {
            throw new IllegalArgumentException(String.format(Locale.ENGLISH,
                "Unacceptable value type. Acceptable: %1$s, actual: %2$s .", "java.util.Date",
                value.getClass().getName()));
        }
    }

    /**
     * The element is cast to Date, so a non-Date element throws ClassCastException.
     */
    @Override
    public Object c(int index) {
        return (Date) b.a(index);
    }

    @Override
    public void e(int index, Object value) {
        OsList.nativeInsertDate(b.b, index, ((Date) value).getTime());
    }

    @Override
    public void g(int index, Object value) {
        OsList.nativeSetDate(b.b, index, ((Date) value).getTime());
    }

}
