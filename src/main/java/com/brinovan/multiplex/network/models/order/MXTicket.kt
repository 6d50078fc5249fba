/*
 * Holds one ticket from an order: seat and row numbers, price, barcode text, sequence number and
 * description. The Parcel round trip writes and reads the six fields in the same fixed order. All
 * fields are nullable, so nulls must come back intact.
 */
package com.brinovan.multiplex.network.models.order

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonName

class MXTicket(
    @JsonName("SeatNum")
   var seatNum: String? = null,
    @JsonName("RowNum")
   var rowNum: String? = null,
    @JsonName("Price")
   var price: Long? = null,
    @JsonName("BarcodeStr")
   var barcodeStr: String? = null,
    @JsonName("TicketSequenceNumber")
   var ticketSequenceNumber: Int? = null,
    @JsonName("Description")
   var description: String? = null
) : Parcelable {
    /**
     * The type of each read must match its write. Strings use readString, and the boxed Long and
     * Int use readValue with a safe cast. A mismatch would shift every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(seatNum)
        parcel.writeString(rowNum)
        // price is a nullable Long. writeValue keeps null apart from zero, where writeLong would
        // need a real number.
        parcel.writeValue(price)
        parcel.writeString(barcodeStr)
        parcel.writeValue(ticketSequenceNumber)
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MXTicket> {
        override fun createFromParcel(parcel: Parcel): MXTicket {
            return MXTicket(parcel)
        }

        override fun newArray(size: Int): Array<MXTicket?> {
            return arrayOfNulls(size)
        }
    }
}
