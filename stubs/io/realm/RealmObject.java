// Stand-in for io.realm.RealmObject (Realm needs its native library and build plugin, not run here): only what this app calls.
package io.realm;

/** Base class of the objects kept by {@link Realm}. */
public abstract class RealmObject {
    /**
     * Implements no interface and has no instance methods in this stub, unlike the library's
     * RealmObject, which implements RealmModel.
     */
    public RealmObject() {
    }
}
