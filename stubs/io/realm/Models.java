// Part of the stand-in for Realm's API: field access by name over the model classes, by
// reflection (Java fields and Kotlin backing fields, walking up to RealmObject).
package io.realm;

import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class Models {
    private static final Map<Class<?>, List<Field>> PERSISTED = new ConcurrentHashMap<>();

    private Models() {
    }

    /** Every instance field of the model, backlinks included, from the class up to RealmObject. */
    static List<Field> allFields(Class<?> cls) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = cls; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m)) continue;
                f.setAccessible(true);
                fields.add(f);
            }
        }
        return fields;
    }

    /** The stored fields: all but the backlinks. */
    static List<Field> persisted(Class<?> cls) {
        return PERSISTED.computeIfAbsent(cls, c -> {
            List<Field> fields = allFields(c);
            fields.removeIf(f -> f.isAnnotationPresent(LinkingObjects.class));
            return fields;
        });
    }

    static Field field(Class<?> cls, String name) {
        for (Field f : allFields(cls)) {
            if (f.getName().equals(name)) return f;
        }
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + cls.getSimpleName());
    }

    static Field primaryKey(Class<?> cls) {
        for (Field f : persisted(cls)) {
            if (f.isAnnotationPresent(PrimaryKey.class)) return f;
        }
        return null;
    }

    static Object get(Field f, Object o) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Field f, Object o, Object value) {
        try {
            f.set(o, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static <T> T newInstance(Class<T> cls) {
        try {
            Constructor<T> constructor = cls.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + cls.getName(), e);
        }
    }

    /** The field values, lists and byte arrays copied, to tell later whether the object changed. */
    static Object[] state(RealmObject o) {
        List<Field> fields = persisted(o.getClass());
        Object[] values = new Object[fields.size()];
        for (int i = 0; i < values.length; i++) {
            Object v = get(fields.get(i), o);
            if (v instanceof List) v = new ArrayList<>((List<?>) v);
            else if (v instanceof byte[]) v = ((byte[]) v).clone();
            values[i] = v;
        }
        return values;
    }
}
