/*
 * Rebuilds a b_2 object from a Parcel. The loop reads tagged fields until the data position
 * reaches the bound returned by B, then passes the five collected values to the constructor.
 * Fields can arrive in any order: each header read by t is mapped through l to an id, and any id
 * the loop does not know goes to A. newArray gives Parcelable a correctly typed array of these
 * objects.
 */
package appindexing;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundleThingCreator implements Parcelable.Creator {

    @Override
    public final Object[] newArray(int size) {
        return new com.google.firebase.appindexing.internal.b_2[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int j = l4.b_2.B(parcel);
        // Defaults for fields the parcel does not contain: null bundles and string, false and 0.
        Bundle bundle1 = null;
        Bundle bundle2 = null;
        String str = null;
        boolean bool = false;
        int k = 0;
        while (true) {
            // The bound is checked before each header read, so a parcel with no fields goes
            // straight to construction with the defaults.
            if (parcel.dataPosition() >= j) {
                l4.b_2.k(parcel, j);
                return new com.google.firebase.appindexing.internal.b_2(bool, k, str, bundle1, bundle2);
            }
            int i = l4.b_2.t(parcel);
            int v = l4.b_2.l(i);
            // The nested ifs dispatch on the id: 1 is the boolean, 2 the int, 3 the string, 4 the
            // first bundle and 5 the second bundle.
            if (v != 1) {
                if (v != 2) {
                    if (v != 3) {
                        if (v != 4) {
                            if (v != 5) {
                                l4.b_2.A(parcel, i);
                                continue;
                            }
                            bundle2 = l4.b_2.a(parcel, i);
                            continue;
                        }
                        bundle1 = l4.b_2.a(parcel, i);
                        continue;
                    }
                    str = l4.b_2.f(parcel, i);
                    continue;
                }
                k = l4.b_2.v(parcel, i);
                continue;
            }
            bool = l4.b_2.m(parcel, i);
        }
    }

}
