// Stands in for the io.realm library (Realm Java), whose native code loads only on Android.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * Conditions on the objects of one class. Field names are exact and may go through to-one links
 * ("Supplier.Guid"); a null link on the way matches nothing. Conditions are ANDed; or() starts a new
 * group, so AND binds tighter than OR.
 */
public class RealmQuery<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<List<Predicate<Object>>> groups = new ArrayList<>();
    private Comparator<Object> order;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        groups.add(new ArrayList<>());
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return add(fieldName, String.class, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return add(fieldName, Boolean.class, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Float value) {
        return add(fieldName, Float.class, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return add(fieldName, Integer.class, v -> Objects.equals(v, value));
    }

    /** A null field value is a value too: it is not equal to a non-null String. */
    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return add(fieldName, String.class, v -> !Objects.equals(v, value));
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, Date value) {
        return add(fieldName, Date.class, v -> v != null && ((Date) v).compareTo(value) >= 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, Date value) {
        return add(fieldName, Date.class, v -> v != null && ((Date) v).compareTo(value) <= 0);
    }

    public RealmQuery<E> and() {
        return this;
    }

    public RealmQuery<E> or() {
        groups.add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        order = RealmStore.order(clazz, fieldName, sortOrder);
        return this;
    }

    /** The matching objects in the order they were created, or sorted if sort() was called. */
    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, clazz, find());
    }

    public E findFirst() {
        List<E> found = find();
        return found.isEmpty() ? null : found.get(0);
    }

    private RealmQuery<E> add(String fieldName, Class<?> type, Predicate<Object> test) {
        Field[] path = RealmStore.path(clazz, fieldName);
        Class<?> fieldType = RealmStore.boxed(path[path.length - 1].getType());
        if (!type.isAssignableFrom(fieldType)) {
            throw new IllegalArgumentException("Field '" + fieldName + "': type mismatch. Was " + type.getSimpleName()
                    + ", expected " + fieldType.getSimpleName() + ".");
        }
        groups.get(groups.size() - 1).add(o -> {
            Object v = RealmStore.follow(path, o);
            return v != RealmStore.NULL_LINK && test.test(v);
        });
        return this;
    }

    private List<E> find() {
        List<E> found = new ArrayList<>();
        for (Object o : realm.store.all(clazz)) {
            if (groups.stream().anyMatch(group -> group.stream().allMatch(p -> p.test(o)))) {
                found.add(clazz.cast(o));
            }
        }
        if (order != null) {
            found.sort(order);
        }
        return found;
    }
}
