// Stand-in for io.realm.RealmResults (Realm needs its native library and build plugin, not run here): only what this app calls.
package io.realm;

import java.util.AbstractList;
import java.util.List;

/** The objects a query found. */
public class RealmResults<E extends RealmObject> extends AbstractList<E> {
    private final Realm realm;
    private final List<E> objects;

    RealmResults(Realm realm, List<E> objects) {
        this.realm = realm;
        this.objects = objects;
    }

    @Override
    public E get(int index) {
        return objects.get(index);
    }

    @Override
    public int size() {
        return objects.size();
    }

    /** Deletes these objects from the Realm; true if there were any. */
    public boolean deleteAllFromRealm() {
        if (objects.isEmpty()) {
            return false;
        }
        realm.delete(objects);
        objects.clear();
        return true;
    }
}
