// Stands in for Realm's io.realm.Realm: a plain in-memory object store, because Realm's native
// engine can't run on this JVM. There is one store per configuration name, and every handle on it
// is the same Realm object. Managed objects are the stored instances themselves, so property
// writes inside a transaction persist. Writes take the store's write lock, as Realm's write
// transactions do; an exception in a transaction leaves its writes in place (there is no undo).
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.Closeable;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

import io.realm.annotations.LinkingObjects;

/**
 * Managed objects are written in place in shared tables that every thread reads directly, so other
 * threads see a write as soon as it is made, even before its transaction ends, unlike Realm's
 * per-thread snapshots; the one store handle may also be used from any thread, where Realm throws
 * on an instance from another thread. After each executeTransaction, objects with change listeners
 * are compared field by field with their state before it, and listeners of changed or deleted
 * objects are called.
 */
public final class Realm implements Closeable {
    private static final Map<String, Realm> STORES = new HashMap<>();
    private static RealmConfiguration defaultConfiguration;

    private final Map<Class<?>, List<RealmObject>> tables = new ConcurrentHashMap<>();
    private final ReentrantLock writeLock = new ReentrantLock();
    private final Map<RealmObject, List<Registration>> listeners = new IdentityHashMap<>();

    private Realm() {
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return STORES.computeIfAbsent(defaultConfiguration.name, name -> new Realm());
    }

    /** Empties the store of that name; objects taken from it become invalid. */
    public static boolean deleteRealm(RealmConfiguration configuration) {
        Realm realm;
        synchronized (Realm.class) {
            realm = STORES.get(configuration.name);
        }
        // Unlike Realm, which throws IllegalStateException while any instance of the configuration
        // is open and otherwise deletes its files, this empties the live store whatever handles
        // exist, and true comes back even when no store of that name was ever opened.
        if (realm != null) {
            realm.writeLock.lock();
            try {
                for (List<RealmObject> table : realm.tables.values()) {
                    for (RealmObject o : table) o.deleted = true;
                }
                realm.tables.clear();
            } finally {
                realm.writeLock.unlock();
            }
        }
        return true;
    }

    /** The store lives as long as the process; a handle holds nothing to release. */
    @Override
    public void close() {
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        if (writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        Map<RealmObject, Object[]> before;
        writeLock.lock();
        try {
            before = observedStates();
            transaction.execute(this);
        } finally {
            writeLock.unlock();
        }
        notifyChanged(before);
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyToRealm(E object) {
        checkInTransaction();
        return (E) copyIn(checkNotNull(object), false, new IdentityHashMap<>());
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkInTransaction();
        RealmObject o = checkNotNull(object);
        if (Models.primaryKey(o.getClass()) == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + o.getClass());
        }
        return (E) copyIn(o, true, new IdentityHashMap<>());
    }

    /** A deep, detached copy. */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        return (E) copyOut(checkManaged(realmObject), new IdentityHashMap<>());
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        Map<RealmObject, RealmObject> done = new IdentityHashMap<>();
        List<E> copies = new ArrayList<>();
        for (E o : realmObjects) {
            copies.add((E) copyOut(checkManaged(o), done));
        }
        return copies;
    }

    // ---- the store, for RealmQuery, RealmResults, RealmObject and RealmList ----

    List<RealmObject> table(Class<?> cls) {
        return tables.computeIfAbsent(cls, c -> new CopyOnWriteArrayList<>());
    }

    void checkInTransaction() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    /** Brings an object added to a managed RealmList into the store (updated by primary key if it has one). */
    RealmObject manage(RealmObject o) {
        checkInTransaction();
        return copyIn(o, Models.primaryKey(o.getClass()) != null, new IdentityHashMap<>());
    }

    void delete(List<? extends RealmModel> objects) {
        checkInTransaction();
        Set<Object> removed = Collections.newSetFromMap(new IdentityHashMap<>());
        for (RealmModel m : objects) {
            RealmObject o = (RealmObject) m;
            if (o.realm == this && !o.deleted) {
                o.deleted = true;
                removed.add(o);
            }
        }
        if (removed.isEmpty()) return;
        for (List<RealmObject> table : tables.values()) {
            table.removeIf(removed::contains);
        }
        // Links to a deleted object become null and lists drop it, as in Realm.
        for (List<RealmObject> table : tables.values()) {
            for (RealmObject owner : table) {
                for (Field f : Models.persisted(owner.getClass())) {
                    Object v = Models.get(f, owner);
                    if (v instanceof RealmObject && removed.contains(v)) Models.set(f, owner, null);
                    else if (v instanceof List) ((List<?>) v).removeIf(removed::contains);
                }
            }
        }
    }

    /** The stored objects whose field named by the backlink's @LinkingObjects points at target. */
    List<RealmObject> owners(RealmObject target, Field backlink) {
        Class<?> ownerClass = (Class<?>) ((ParameterizedType) backlink.getGenericType()).getActualTypeArguments()[0];
        Field link = Models.field(ownerClass, backlink.getAnnotation(LinkingObjects.class).value());
        List<RealmObject> owners = new ArrayList<>();
        for (RealmObject owner : table(ownerClass)) {
            Object v = Models.get(link, owner);
            boolean links = v == target;
            if (v instanceof List) {
                for (Object e : (List<?>) v) links |= e == target;
            }
            if (links) owners.add(owner);
        }
        return owners;
    }

    void addListener(RealmObject object, RealmChangeListener<?> listener) {
        // On a thread without a Looper the listener is still added, with no handler, and runs on
        // whichever thread commits; Realm instead refuses a listener there with
        // IllegalStateException.
        Looper looper = Looper.myLooper();
        synchronized (listeners) {
            listeners.computeIfAbsent(object, o -> new ArrayList<>())
                    .add(new Registration(listener, looper == null ? null : new Handler(looper)));
        }
    }

    void removeListener(RealmObject object, RealmChangeListener<?> listener) {
        synchronized (listeners) {
            List<Registration> registrations = listeners.get(object);
            if (registrations != null) registrations.removeIf(r -> r.listener == listener);
        }
    }

    // ---- copying in and out ----

    private static RealmObject checkNotNull(RealmModel object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        return (RealmObject) object;
    }

    private static RealmObject checkManaged(RealmModel object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied from Realm.");
        }
        RealmObject o = (RealmObject) object;
        if (o.realm == null || o.deleted) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        return o;
    }

    /** Stores a copy of src, or with update the stored object of the same primary key takes its values; links and lists cascade. */
    private RealmObject copyIn(RealmObject src, boolean update, Map<RealmObject, RealmObject> done) {
        if (src.realm == this && !src.deleted) return src;
        RealmObject target = done.get(src);
        if (target != null) return target;
        Class<? extends RealmObject> cls = src.getClass();
        Field pk = Models.primaryKey(cls);
        if (pk != null) {
            Object key = Models.get(pk, src);
            for (RealmObject o : table(cls)) {
                if (Objects.equals(Models.get(pk, o), key)) target = o;
            }
            if (target != null && !update) {
                throw new IllegalArgumentException("Primary key value already exists: " + key);
            }
        }
        boolean isNew = target == null;
        if (isNew) target = Models.newInstance(cls);
        done.put(src, target);
        for (Field f : Models.persisted(cls)) {
            Object value = copyValueIn(Models.get(f, src), update, done);
            // A stored object's list is never null in Realm: a null list is stored as an empty one.
            if (value == null && f.getType() == RealmList.class) value = copyValueIn(new RealmList<>(), update, done);
            Object old = isNew ? null : Models.get(f, target);
            if (old instanceof RealmList && value instanceof RealmList) {
                ((RealmList<?>) old).clear();
                addAll((RealmList<?>) old, (RealmList<?>) value);
            } else {
                Models.set(f, target, value);
            }
        }
        if (isNew) {
            target.realm = this;
            table(cls).add(target);
        }
        return target;
    }

    @SuppressWarnings("unchecked")
    private static <T> void addAll(RealmList<T> to, RealmList<?> from) {
        to.addAll((RealmList<T>) from);
    }

    private Object copyValueIn(Object v, boolean update, Map<RealmObject, RealmObject> done) {
        if (v instanceof RealmObject) return copyIn((RealmObject) v, update, done);
        if (v instanceof List) {
            RealmList<Object> list = new RealmList<>();
            list.realm = this;
            for (Object e : (List<?>) v) list.add(copyValueIn(e, update, done));
            return list;
        }
        if (v instanceof byte[]) return ((byte[]) v).clone();
        return v;
    }

    private static RealmObject copyOut(RealmObject src, Map<RealmObject, RealmObject> done) {
        RealmObject copy = done.get(src);
        if (copy != null) return copy;
        copy = Models.newInstance(src.getClass());
        done.put(src, copy);
        for (Field f : Models.persisted(src.getClass())) {
            Models.set(f, copy, copyValueOut(Models.get(f, src), done));
        }
        return copy;
    }

    private static Object copyValueOut(Object v, Map<RealmObject, RealmObject> done) {
        if (v instanceof RealmObject) return copyOut((RealmObject) v, done);
        if (v instanceof List) {
            RealmList<Object> list = new RealmList<>();
            for (Object e : (List<?>) v) list.add(copyValueOut(e, done));
            return list;
        }
        if (v instanceof byte[]) return ((byte[]) v).clone();
        return v;
    }

    // ---- change listeners, called after a transaction commits ----

    private Map<RealmObject, Object[]> observedStates() {
        Map<RealmObject, Object[]> states = new IdentityHashMap<>();
        synchronized (listeners) {
            for (RealmObject o : listeners.keySet()) states.put(o, Models.state(o));
        }
        return states;
    }

    private void notifyChanged(Map<RealmObject, Object[]> before) {
        for (Map.Entry<RealmObject, Object[]> entry : before.entrySet()) {
            RealmObject o = entry.getKey();
            if (!o.deleted && Arrays.deepEquals(entry.getValue(), Models.state(o))) continue;
            List<Registration> registrations;
            synchronized (listeners) {
                List<Registration> current = o.deleted ? listeners.remove(o) : listeners.get(o);
                registrations = current == null ? Collections.emptyList() : new ArrayList<>(current);
            }
            for (Registration r : registrations) r.deliver(o);
        }
    }

    /** A listener and the looper of the thread that added it, where Realm calls it. */
    private static final class Registration {
        private final RealmChangeListener<RealmObject> listener;
        private final Handler handler;

        @SuppressWarnings("unchecked")
        Registration(RealmChangeListener<?> listener, Handler handler) {
            this.listener = (RealmChangeListener<RealmObject>) listener;
            this.handler = handler;
        }

        void deliver(RealmObject object) {
            if (handler == null || handler.getLooper() == Looper.myLooper()) listener.onChange(object);
            else handler.post(() -> listener.onChange(object));
        }
    }
}
