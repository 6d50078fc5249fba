/*
 * Carries one indexing request as a Parcelable: a mode, an array of Things, name and alias arrays,
 * options and two id strings. writeToParcel writes each value under a fixed numeric field id
 * between c_2.a and c_2.b, passing the value returned by a on to b. The fields are final and
 * public, so a built instance is read directly and never changed.
 */
package appindexing;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.appindexing.internal.Thing;

public final class IndexableParams extends l4.a_2 {
    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<IndexableParams> CREATOR = new IndexableParamsCreator();
    public final int mode;
    public final Thing[] things;
    public final String[] names;
    public final String[] aliases;
    public final IndexingOptions options;
    public final String sessionId;
    public final String clientId;

    /**
     * Mode 5, negative values and anything of 8 or more are stored as 0. For example, 5 becomes 0
     * while 6 stays 6.
     */
    IndexableParams(int mode, Thing[] things, String[] names, String[] alises,
                    IndexingOptions options, String sessionId, String clientId) {
        // unsupported modes fall back to 0
        this.mode = (mode == 0 || mode == 1 || mode == 2 || mode == 3 ||
                mode == 4 || mode == 6 || mode == 7) ? mode: 0;
        this.things = things;
        this.names = names;
        this.aliases = alises;
        this.options = options;
        this.sessionId = sessionId;
        this.clientId = clientId;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int i = l4.c_2.a(parcel);
        l4.c_2.m(parcel, 1, this.mode);
        // Things are written with the caller's flags, as are the options under id 6.
        l4.c_2.w(parcel, 2, this.things, flags, false);
        l4.c_2.u(parcel, 3, this.names, false);
        // Aliases use id 5, so none of these fields is written under id 4.
        l4.c_2.u(parcel, 5, this.aliases, false);
        l4.c_2.s(parcel, 6, this.options, flags, false);
        l4.c_2.t(parcel, 7, this.sessionId, false);
        l4.c_2.t(parcel, 8, this.clientId, false);
        l4.c_2.b(parcel, i);
    }
}
