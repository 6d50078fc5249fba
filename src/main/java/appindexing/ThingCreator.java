/*
 * Rebuilds a ThingMetadata from a Parcel. The loop reads field headers until the data position
 * reaches the bound from B, fills an int, two booleans, two strings and a byte array by id, and
 * then constructs the object. Ids outside 1 to 6 go to A. Any field the parcel leaves out keeps
 * its default of 0, false or null.
 */
package appindexing;

import android.os.Parcel;
import android.os.Parcelable;

public final class ThingCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {
        byte[] arrayOfByte = null;
        String str1 = null;
        String str2 = null;
        int i = l4.b_2.B(parcel);
        boolean bool1 = false;
        boolean bool2 = false;
        int j = 0;
        while (true) {
            if (parcel.dataPosition() >= i) {
                l4.b_2.k(parcel, i);
                return new ThingMetadata(j, bool1, str1, str2, arrayOfByte, bool2);
            }
            int k = l4.b_2.t(parcel);
            switch (l4.b_2.l(k)) {
                default:
                    l4.b_2.A(parcel, k);
                    continue;
                case 1:
                    j = l4.b_2.v(parcel, k);
                    continue;
                case 2:
                    bool1 = l4.b_2.m(parcel, k);
                    continue;
                case 3:
                    str1 = l4.b_2.f(parcel, k);
                    continue;
                case 4:
                    str2 = l4.b_2.f(parcel, k);
                    continue;
                case 5:
                    arrayOfByte = l4.b_2.b(parcel, k);
                    continue;
                case 6:
                    bool2 = l4.b_2.m(parcel, k);
                    // This break leaves only the switch, so the while loop still moves on to the
                    // next field, just as continue would.
                    break;
            }
        }
    }

    @Override
    public Object[] newArray(int size) {
        // A typed ThingMetadata array, so arrays read back from a Parcel have the right element
        // type.
        return new ThingMetadata[size];
    }
}
