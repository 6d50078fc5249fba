/*
 * Seat from the layout JSON, also Parcelable so it can be passed through Android Bundles or
 * Intents. The parcel constructor and writeToParcel handle the same fields in the same order: the
 * id, five ints, the category, the row index, the area number, the ticket type, the position and
 * then the group list. A seat with a non-empty SeatsInGroup counts as a sofa, and indetifier
 * builds an area-column-row key from Position in the same format as SeatInGroup.indetifier.
 */
package com.brinovan.multiplex.network.models.schema

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Seat() : Parcelable {
    @SerializedName("Position")
    var position: Position? = null

    @SerializedName("SeatsInGroup")
    var seatsInGroup: List<SeatInGroup>? = null

    @SerializedName("Id")
    var id: String = ""

    @SerializedName("Category")
    var category: String = ""

    /**
     * Kept as a String here, while Position and SeatInGroup hold the area number as an Int.
     */
    @SerializedName("AreaNumber")
    var areaNumber: String = ""

    @SerializedName("TicketTypeCode")
    var ticketTypeCode: String = ""

    @SerializedName("OriginalStatus")
    var originalStatus: Int = 0

    @SerializedName("Priority")
    var priority: Int = 0

    @SerializedName("SeatStyle")
    var seatStyle: Int = 0

    @SerializedName("Status")
    var status: Int = 0

    @SerializedName("Price")
    var price: Int = 0

    @SerializedName("PhysicalRowIndex")
    var physicalRowIndex: Int = 0

    constructor(parcel: Parcel) : this() {
        // readString can return null, so the elvis keeps the property non-null.
        id = parcel.readString() ?: ""
        originalStatus = parcel.readInt()
        priority = parcel.readInt()
        seatStyle = parcel.readInt()
        status = parcel.readInt()
        price = parcel.readInt()
        category = parcel.readString() ?: ""
        physicalRowIndex = parcel.readInt()
        areaNumber = parcel.readString() ?: ""
        ticketTypeCode = parcel.readString() ?: ""
        // Position's class loader lets the parcel find Position.CREATOR; the result is null if a
        // null position was written.
        position = parcel.readParcelable(Position::class.java.classLoader)
        // readArrayList yields an untyped list, and filterIsInstance keeps only SeatInGroup
        // elements to give a typed list; a null list written by writeList comes back as null.
        seatsInGroup = parcel.readArrayList(SeatInGroup::class.java.classLoader)?.filterIsInstance<SeatInGroup>()
    }

    /**
     * A null position gives "null-null-null"; for example, area 1, column 5 and row 3 give
     * "1-5-3".
     */
    val indetifier: String
        get() = "${position?.areaNumber}-${position?.columnIndex}-${position?.rowIndex}"

    /**
     * Both a null list and an empty list give false.
     */
    val isSofa: Boolean
        get() = seatsInGroup?.isNotEmpty() ?: false


    override fun describeContents(): Int {
        return 0
    }

    /**
     * Must write in the same order the parcel constructor reads, so any change has to be made in
     * both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeInt(originalStatus)
        dest.writeInt(priority)
        dest.writeInt(seatStyle)
        dest.writeInt(status)
        dest.writeInt(price)
        dest.writeString(category)
        dest.writeInt(physicalRowIndex)
        dest.writeString(areaNumber)
        dest.writeString(ticketTypeCode)
        dest.writeParcelable(position, flags)
        // writeList stores each element with writeValue, so each SeatInGroup goes in as a
        // Parcelable and is read back with the class loader given above.
        dest.writeList(seatsInGroup)
    }

    /**
     * Another seat joined to this one in a group, addressed like Position and Parcelable so it can
     * travel inside the parent seat's list.
     */
    class SeatInGroup() : Parcelable {
        @SerializedName("AreaNumber")
        var areaNumber: Int =  0

        @SerializedName("ColumnIndex")
        var columnIndex: Int = 0

        @SerializedName("RowIndex")
        var rowIndex: Int = 0

        /**
         * Reads area, column and row in the same order that writeToParcel writes them.
         */
        constructor(parcel: Parcel) : this() {
            areaNumber = parcel.readInt()
            columnIndex = parcel.readInt()
            rowIndex = parcel.readInt()
        }

        /**
         * Because the fields are Int and not nullable, this key never contains "null"; for
         * example, area 1, column 6 and row 3 give "1-6-3".
         */
        val indetifier: String
            get() = "$areaNumber-$columnIndex-$rowIndex"

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(areaNumber)
            parcel.writeInt(columnIndex)
            parcel.writeInt(rowIndex)
        }

        companion object CREATOR : Parcelable.Creator<SeatInGroup> {
            override fun createFromParcel(parcel: Parcel): SeatInGroup {
                return SeatInGroup(parcel)
            }

            override fun newArray(size: Int): Array<SeatInGroup?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR: Parcelable.Creator<Seat> {
        override fun createFromParcel(parcel: Parcel) = Seat(parcel)

        override fun newArray(size: Int): Array<Seat?> = arrayOfNulls(size)
    }
}
