// Stand-in for io.realm.RealmList (Realm needs its native library and build plugin, not run here): only what this app calls.
package io.realm;

import java.util.ArrayList;

/** A list field of a Realm object; it holds its elements like any list. */
public class RealmList<E> extends ArrayList<E> {
    /**
     * Extends ArrayList in this stub, unlike the library's RealmList, which extends AbstractList.
     */
    public RealmList() {
    }
}
