// Stand-in for io.realm.RealmQuery (Realm needs its native library and build plugin, not run here): only what this app calls.
// Fields are read through the model's realmGet$<field>() accessors, as Realm's generated proxies do.
package io.realm;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E extends RealmObject> {
    private final Realm realm;
    private final List<E> matches;

    RealmQuery(Realm realm, List<E> candidates) {
        this.realm = realm;
        this.matches = candidates;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return keepEqual(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return keepEqual(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return keepEqual(fieldName, value);
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, new ArrayList<>(matches));
    }

    public E findFirst() {
        return matches.isEmpty() ? null : matches.get(0);
    }

    private RealmQuery<E> keepEqual(String fieldName, Object value) {
        // A field name is only checked against the objects present, so with none stored an unknown
        // name passes, whereas Realm rejects it against the schema.
        matches.removeIf(object -> !Objects.equals(read(object, fieldName), value));
        return this;
    }

    private static Object read(Object object, String fieldName) {
        try {
            return object.getClass().getMethod("realmGet$" + fieldName).invoke(object);
        } catch (NoSuchMethodException | IllegalAccessException e) {
            throw new IllegalArgumentException("Invalid query: field '" + fieldName + "' not found in "
                    + object.getClass().getSimpleName(), e);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException(e.getCause());
        }
    }
}
