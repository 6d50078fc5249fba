/*
 * Wraps one PDF URL so that lists of them can be parcelled inside OrderStatusResponse.
 */
package com.brinovan.multiplex.network.models.order

import android.os.Parcel
import android.os.Parcelable

class Pdf(val url: String) : Parcelable {

    /**
     * Rebuilds from the single string that writeToParcel wrote; a null in the parcel becomes an
     * empty url.
     */
    constructor(parcel: Parcel) : this(parcel.readString() ?: "")

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Pdf> {
        override fun createFromParcel(parcel: Parcel): Pdf {
            return Pdf(parcel)
        }

        override fun newArray(size: Int): Array<Pdf?> {
            return arrayOfNulls(size)
        }
    }
}
