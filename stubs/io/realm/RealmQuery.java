// Stands in for Realm's io.realm.RealmQuery: conditions over the stored objects of one class,
// fields named as in the model; a backlink (@LinkingObjects) is answered by scanning its owners.
package io.realm;

import io.realm.annotations.LinkingObjects;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmModel> {
    final Realm realm;
    private final Class<E> clazz;
    private final List<Predicate<RealmObject>> conditions = new ArrayList<>();
    private Comparator<RealmObject> order;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return matching(fieldName, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return matching(fieldName, v -> v instanceof Number && value != null
                ? ((Number) v).longValue() == value.longValue() : Objects.equals(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        return matching(fieldName, v -> v instanceof Number && value != null
                ? ((Number) v).longValue() != value.longValue() : !Objects.equals(v, value));
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return matching(fieldName, v -> v instanceof String && value != null && ((String) v).contains(value));
    }

    public RealmQuery<E> isNull(String fieldName) {
        Field f = Models.field(clazz, fieldName);
        if (f.isAnnotationPresent(LinkingObjects.class)) return isEmpty(fieldName);
        conditions.add(o -> Models.get(f, o) == null);
        return this;
    }

    /** An empty string, byte array or list, or a backlink that no stored object makes. */
    public RealmQuery<E> isEmpty(String fieldName) {
        Field f = Models.field(clazz, fieldName);
        if (f.isAnnotationPresent(LinkingObjects.class)) {
            conditions.add(o -> realm.owners(o, f).isEmpty());
        } else {
            // A field of any other type, or a null value, just fails this test here, where Realm's
            // isEmpty throws IllegalArgumentException for a field that is not a string, binary,
            // list or backlink.
            conditions.add(o -> {
                Object v = Models.get(f, o);
                return v instanceof String && ((String) v).isEmpty()
                        || v instanceof byte[] && ((byte[]) v).length == 0
                        || v instanceof Collection && ((Collection<?>) v).isEmpty();
            });
        }
        return this;
    }

    public RealmQuery<E> and() {
        return this;
    }

    /** Nulls sort first, ascending. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        Field f = Models.field(clazz, fieldName);
        Comparator<RealmObject> c = Comparator.comparing(o -> (Comparable) Models.get(f, o),
                Comparator.nullsFirst(Comparator.naturalOrder()));
        order = sortOrder == Sort.DESCENDING ? c.reversed() : c;
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(this);
    }

    public E findFirst() {
        List<E> found = evaluate();
        return found.isEmpty() ? null : found.get(0);
    }

    private RealmQuery<E> matching(String fieldName, Predicate<Object> test) {
        Field f = Models.field(clazz, fieldName);
        conditions.add(o -> test.test(Models.get(f, o)));
        return this;
    }

    @SuppressWarnings("unchecked")
    List<E> evaluate() {
        List<RealmObject> found = new ArrayList<>();
        for (RealmObject o : realm.table(clazz)) {
            if (conditions.stream().allMatch(c -> c.test(o))) found.add(o);
        }
        if (order != null) found.sort(order);
        return (List<E>) found;
    }
}
