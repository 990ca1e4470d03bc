// Stands in for Realm's io.realm.RealmResults: live results, the query is evaluated again on
// each size() and get(); an iterator walks the results of the moment it was made, as Realm's does.
package io.realm;

import java.util.AbstractList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class RealmResults<E extends RealmModel> extends AbstractList<E> {
    private final RealmQuery<E> query;

    RealmResults(RealmQuery<E> query) {
        this.query = query;
    }

    @Override
    public E get(int location) {
        return query.evaluate().get(location);
    }

    @Override
    public int size() {
        return query.evaluate().size();
    }

    @Override
    public Iterator<E> iterator() {
        return Collections.unmodifiableList(query.evaluate()).iterator();
    }

    public boolean deleteAllFromRealm() {
        List<E> objects = query.evaluate();
        query.realm.delete(objects);
        return !objects.isEmpty();
    }
}
