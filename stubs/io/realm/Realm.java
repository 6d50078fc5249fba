// Stand-in for io.realm.Realm (Realm needs its native library and build plugin, not run here): only what this app calls.
// The default Realm is an in-memory store shared by all instances. Objects handed to it become its managed objects:
// queries return them, changes made to them in a transaction stay, copyFromRealm gives detached copies.
package io.realm;

import java.io.Closeable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public final class Realm implements Closeable {
    /** Objects of each model class, in insertion order. */
    private static final Map<Class<?>, List<RealmObject>> STORE = new HashMap<>();
    private static Thread writer;

    private boolean closed;

    private Realm() {
    }

    /**
     * Unlike Realm, which throws IllegalStateException unless Realm.init ran first, this needs no
     * setup and hands out a fresh instance on each call.
     */
    public static Realm getDefaultInstance() {
        return new Realm();
    }

    /** Runs the transaction as the only writer; readers and other writers wait until it ends. */
    public void executeTransaction(Transaction transaction) {
        checkOpen();
        synchronized (STORE) {
            writer = Thread.currentThread();
            try {
                // If the transaction throws, the changes it made so far stay, whereas Realm
                // cancels the transaction and discards them before rethrowing.
                transaction.execute(this);
            } finally {
                writer = null;
            }
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        synchronized (STORE) {
            List<E> all = new ArrayList<>();
            List<RealmObject> kept = STORE.get(clazz);
            if (kept != null) {
                for (RealmObject object : kept) {
                    all.add(clazz.cast(object));
                }
            }
            return new RealmQuery<>(this, all);
        }
    }

    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        checkInTransaction();
        // The object itself is stored and matched by identity, not by primary key, so a distinct
        // object with the same key is added as a second entry, where Realm would update the stored
        // one.
        List<RealmObject> kept = STORE.computeIfAbsent(object.getClass(), c -> new ArrayList<>());
        if (!containsInstance(kept, object)) {
            kept.add(object);
        }
        return object;
    }

    public void insertOrUpdate(Collection<? extends RealmObject> objects) {
        for (RealmObject object : objects) {
            copyToRealmOrUpdate(object);
        }
    }

    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> objects) {
        checkOpen();
        List<E> copies = new ArrayList<>();
        IdentityHashMap<Object, Object> done = new IdentityHashMap<>();
        for (E object : objects) {
            copies.add(detach(object, done));
        }
        return copies;
    }

    @Override
    public void close() {
        closed = true;
    }

    void delete(List<? extends RealmObject> objects) {
        checkInTransaction();
        for (RealmObject object : objects) {
            List<RealmObject> kept = STORE.get(object.getClass());
            if (kept != null) {
                kept.removeIf(o -> o == object);
            }
        }
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed.");
        }
    }

    private void checkInTransaction() {
        checkOpen();
        if (writer != Thread.currentThread()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    private static boolean containsInstance(List<RealmObject> list, Object object) {
        for (Object o : list) {
            if (o == object) {
                return true;
            }
        }
        return false;
    }

    /** A copy of the object, its Realm objects and its lists copied too. */
    @SuppressWarnings("unchecked")
    private static <T> T detach(T value, IdentityHashMap<Object, Object> done) {
        if (value instanceof RealmList) {
            RealmList<Object> copy = new RealmList<>();
            for (Object element : (RealmList<?>) value) {
                copy.add(detach(element, done));
            }
            return (T) copy;
        }
        if (!(value instanceof RealmObject)) {
            return value;
        }
        Object copied = done.get(value);
        if (copied != null) {
            return (T) copied;
        }
        try {
            Object copy = value.getClass().getDeclaredConstructor().newInstance();
            done.put(value, copy);
            for (Class<?> c = value.getClass(); c != RealmObject.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers())) {
                        continue;
                    }
                    field.setAccessible(true);
                    field.set(copy, detach(field.get(value), done));
                }
            }
            return (T) copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot copy " + value.getClass().getName(), e);
        }
    }

    public interface Transaction {
        void execute(Realm realm);
    }
}
