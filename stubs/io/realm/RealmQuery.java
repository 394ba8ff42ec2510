package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Realm library: a query over the stored objects of one class, matching fields
 * by their declared names. Numbers compare by value whatever the field's type.
 */
public class RealmQuery<E extends RealmObject> {
    private final List<E> objects;
    private final List<String> fieldNames = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(List<E> objects) {
        this.objects = objects;
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return condition(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return condition(fieldName, value);
    }

    /** The first match, or null. */
    public E findFirst() {
        for (E object : objects) {
            if (matches(object)) {
                return object;
            }
        }
        return null;
    }

    public RealmResults<E> findAll() {
        List<E> found = new ArrayList<>();
        for (E object : objects) {
            if (matches(object)) {
                found.add(object);
            }
        }
        // findAll copies the matches into a fixed list taken at call time, so later changes to the
        // stored objects never update it. Realm's own RealmResults are live and update as the data
        // changes.
        return new RealmResults<>(found);
    }

    public long count() {
        return findAll().size();
    }

    private RealmQuery<E> condition(String fieldName, Object value) {
        fieldNames.add(fieldName);
        values.add(value);
        return this;
    }

    private boolean matches(E object) {
        for (int i = 0; i < fieldNames.size(); i++) {
            Object fieldValue = read(object, fieldNames.get(i));
            Object value = values.get(i);
            if (fieldValue instanceof Number && value instanceof Number) {
                if (((Number) fieldValue).longValue() != ((Number) value).longValue()) {
                    return false;
                }
            } else if (fieldValue == null ? value != null : !fieldValue.equals(value)) {
                return false;
            }
        }
        return true;
    }

    private static Object read(Object object, String fieldName) {
        for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(object);
            } catch (NoSuchFieldException e) {
                // Declared further up.
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("No field " + fieldName + " in " + object.getClass().getName());
    }
}
