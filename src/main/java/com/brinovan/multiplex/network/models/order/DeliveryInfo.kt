/*
 * Holds a seat's row, seat number and screen number, named by the JSON keys Gson maps. The same
 * fields are written to and read back from an Android Parcel in a fixed order.
 */
package com.brinovan.multiplex.network.models.order

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonName

class DeliveryInfo(
    @JsonName("RowId")
     var row: String? = null,
    @JsonName("SeatNumber")
     var seatNumber: String? = null,
    @JsonName("ScreenNum")
     var screenNum: Int? = null
) : Parcelable {
    /**
     * The reads must follow the order writeToParcel uses, with row, then seat, then screen.
     * Swapping any two would put values in the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(row)
        parcel.writeString(seatNumber)
        // writeValue is used here, not writeInt, because it also records a null screen number. The
        // safe cast in the constructor then turns it back into null.
        parcel.writeValue(screenNum)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this object through the static CREATOR field that a companion named CREATOR
     * provides.
     */
    companion object CREATOR : Parcelable.Creator<DeliveryInfo> {
        override fun createFromParcel(parcel: Parcel): DeliveryInfo {
            return DeliveryInfo(parcel)
        }

        override fun newArray(size: Int): Array<DeliveryInfo?> {
            return arrayOfNulls(size)
        }
    }
}
