// Stands in for Realm's io.realm.RealmList. A list held by a stored object is managed: objects
// added to it are brought into the store (updated by primary key if they have one), as in Realm.
package io.realm;

import java.util.ArrayList;
import java.util.Collection;

public class RealmList<E> extends ArrayList<E> {
    transient Realm realm;

    public RealmList() {
    }

    @SuppressWarnings("unchecked")
    private E manage(E element) {
        if (realm == null) return element;
        if (element instanceof RealmObject) return (E) realm.manage((RealmObject) element);
        realm.checkInTransaction();
        return element;
    }

    private Collection<E> manageAll(Collection<? extends E> elements) {
        ArrayList<E> managed = new ArrayList<>(elements.size());
        for (E e : elements) managed.add(manage(e));
        return managed;
    }

    @Override
    public boolean add(E element) {
        return super.add(manage(element));
    }

    @Override
    public void add(int index, E element) {
        super.add(index, manage(element));
    }

    @Override
    public E set(int index, E element) {
        return super.set(index, manage(element));
    }

    @Override
    public boolean addAll(Collection<? extends E> elements) {
        return super.addAll(manageAll(elements));
    }

    @Override
    public boolean addAll(int index, Collection<? extends E> elements) {
        return super.addAll(index, manageAll(elements));
    }
}
