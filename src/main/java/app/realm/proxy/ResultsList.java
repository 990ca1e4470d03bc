/*
 * Presents a native OsResults as a read-only List of E, building each element from a native row
 * through realm.g with itemClass and alias. size, get, contains and the two inner iterators read
 * the results; every mutating List method throws, and deleteAll is the only way to remove rows,
 * clearing the native results in one call. size and contains both check l() and treat the
 * collection as empty when it returns false.
 */
package app.realm.proxy;

import app.realm.proxy.a_2;
import f.c.q0.g_2;
import f.c.q0.n;
import io.realm.OrderedRealmCollection;
import io.realm.internal.OsResults;
import io.realm.internal.UncheckedRow;

import java.util.AbstractList;
import java.util.Collection;
import java.util.Iterator;
import java.util.ListIterator;

public abstract class ResultsList<E>
        extends AbstractList<E>
        implements OrderedRealmCollection<E>
{
    public final Class<E> itemClass;
    /**
     * Always null, since the only constructor sets it so; it is still passed to every realm.g
     * call.
     */
    public final String alias;
    public final a_2 realm;
    /**
     * Native results whose handle results.b is used for row lookup and for clearing.
     */
    public final OsResults results;

    public ResultsList(a_2 realm, OsResults osResults, Class<E> itemClass) {
        this.realm = realm;
        results = osResults;
        this.itemClass = itemClass;
        alias = null;
    }

    /**
     * Every mutating List method in this class throws UnsupportedOperationException, so rows can
     * only be removed through deleteAll.
     */
    @Deprecated
    @Override
    public boolean add(E object) {
        throw new UnsupportedOperationException(
                "This method is not supported by 'RealmResults' or 'OrderedRealmCollectionSnapshot'.");
    }

    @Deprecated
    @Override
    public boolean addAll(int index, Collection<? extends E> collection) {
        throw new UnsupportedOperationException(
                "This method is not supported by 'RealmResults' or 'OrderedRealmCollectionSnapshot'.");
    }

    // Clears the underlying native results; returns whether there was anything to clear.
    public boolean deleteAll() {
        realm.a();
        // The native clear runs only when size() is positive: a size of 0 returns false with no
        // native call, a size of 5 clears and returns true.
        boolean resultsCleared = size() > 0;
        if (resultsCleared) {
            OsResults.nativeClear(results.b);
        }
        return resultsCleared;
    }

    @Deprecated
    @Override
    public void clear() {
        throw new UnsupportedOperationException(
                "This method is not supported by 'RealmResults' or 'OrderedRealmCollectionSnapshot'.");
    }

    @Override
    public boolean contains(Object object) {
        // When l() returns false, contains answers false without scanning; otherwise it walks
        // every element with equals, so its cost grows with size.
        if (l()) {
            if (object instanceof n
                    && ((n) object).f().c == g_2.INSTANCE) {
                // an object backed by the placeholder row is never part of the results
                return false;
            }
            Iterator<E> it = new ResultsIterator();
            while (it.hasNext()) {
                if (it.next().equals(object)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public E get(int location) {
        realm.a();
        // location goes straight to the native row lookup with no Java bounds check; the row then
        // passes through results.e.m and realm.g to build the element.
        return realm.g(itemClass, alias, results.e.m(OsResults.nativeGetRow(results.b, location)));
    }

    @Override
    public Iterator<E> iterator() {
        // Iteration converts each row with the same realm.g call as get, so iterated and indexed
        // elements are built alike.
        return new ResultsIterator();
    }

    @Override
    public ListIterator<E> listIterator() {
        return new ResultsListIterator(0);
    }

    @Deprecated
    @Override
    public E remove(int location) {
        throw new UnsupportedOperationException(
                "This method is not supported by 'RealmResults' or 'OrderedRealmCollectionSnapshot'.");
    }

    @Deprecated
    @Override
    public boolean removeAll(Collection<?> collection) {
        throw new UnsupportedOperationException(
                "This method is not supported by 'RealmResults' or 'OrderedRealmCollectionSnapshot'.");
    }

    @Deprecated
    @Override
    public boolean retainAll(Collection<?> collection) {
        throw new UnsupportedOperationException(
                "This method is not supported by 'RealmResults' or 'OrderedRealmCollectionSnapshot'.");
    }

    @Deprecated
    @Override
    public E set(int location, E object) {
        throw new UnsupportedOperationException(
                "This method is not supported by 'RealmResults' or 'OrderedRealmCollectionSnapshot'.");
    }

    @Override
    public int size() {
        if (l()) {
            long size = results.d();
            // The native count is a long and is capped at Integer.MAX_VALUE, so 3,000,000,000 rows
            // report 2147483647.
            return (size > (long) Integer.MAX_VALUE) ? Integer.MAX_VALUE : (int) size;
        } else {
            return 0;
        }
    }

    @Deprecated
    @Override
    public void add(int location, E object) {
        throw new UnsupportedOperationException(
                "This method is not supported by 'RealmResults' or 'OrderedRealmCollectionSnapshot'.");
    }

    @Deprecated
    @Override
    public boolean addAll(Collection<? extends E> collection) {
        throw new UnsupportedOperationException(
                "This method is not supported by 'RealmResults' or 'OrderedRealmCollectionSnapshot'.");
    }

    @Override
    public ListIterator<E> listIterator(int location) {
        // location sets where iteration starts; listIterator() with no argument starts at 0.
        return new ResultsListIterator(location);
    }

    @Deprecated
    @Override
    public boolean remove(Object object) {
        throw new UnsupportedOperationException(
                "This method is not supported by 'RealmResults' or 'OrderedRealmCollectionSnapshot'.");
    }

    /**
     * Forward iterator over results; b turns each row into an E using itemClass and alias.
     */
    public class ResultsIterator extends OsResults.a_2<E> {
        public ResultsIterator() {
            super(results);
        }

        @Override
        public E b(UncheckedRow row) {
            return realm.g(itemClass, alias, row);
        }
    }

    /**
     * List iterator over results starting at the given position; b builds elements the same way as
     * ResultsIterator.
     */
    public class ResultsListIterator extends OsResults.b_2<E> {
        public ResultsListIterator(int start) {
            super(results, start);
        }

        @Override
        public E b(UncheckedRow row) {
            return realm.g(itemClass, alias, row);
        }
    }

}
