// Stands in for the io.realm library (Realm Java), whose native code loads only on Android.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/** The objects a query found, fixed when it ran (the stored objects themselves, not copies). */
public class RealmResults<E> extends AbstractList<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<E> items;

    RealmResults(Realm realm, Class<E> clazz, List<E> items) {
        this.realm = realm;
        this.clazz = clazz;
        this.items = items;
    }

    @Override
    public E get(int location) {
        return items.get(location);
    }

    @Override
    public int size() {
        return items.size();
    }

    /** A new results list in the given order (stable); this one stays as it is. */
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        List<E> sorted = new ArrayList<>(items);
        sorted.sort(RealmStore.order(clazz, fieldName, sortOrder));
        return new RealmResults<>(realm, clazz, sorted);
    }

    /** Deletes these objects from the Realm (inside a transaction); the results become empty. */
    public boolean deleteAllFromRealm() {
        realm.checkInTransaction();
        if (items.isEmpty()) {
            return false;
        }
        realm.store.delete(items);
        items.clear();
        return true;
    }

    public E last(E defaultValue) {
        return items.isEmpty() ? defaultValue : items.get(items.size() - 1);
    }
}
