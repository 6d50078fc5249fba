package com.brinovan.multiplex.network.models.schema

import android.os.Parcel
import android.os.Parcelable
import d9.c_2

class Seat() : Parcelable {
    @c_2("Position")
    var position: Position? = null

    @c_2("SeatsInGroup")
    var seatsInGroup: List<SeatInGroup>? = null

    @c_2("Id")
    var id: String = ""

    @c_2("Category")
    var category: String = ""

    @c_2("AreaNumber")
    var areaNumber: String = ""

    @c_2("TicketTypeCode")
    var ticketTypeCode: String = ""

    @c_2("OriginalStatus")
    var originalStatus: Int = 0

    @c_2("Priority")
    var priority: Int = 0

    @c_2("SeatStyle")
    var seatStyle: Int = 0

    @c_2("Status")
    var status: Int = 0

    @c_2("Price")
    var price: Int = 0

    @c_2("PhysicalRowIndex")
    var physicalRowIndex: Int = 0

    constructor(parcel: Parcel) : this() {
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
    }

    val indetifier: String
        get() = "${position?.areaNumber}-${position?.columnIndex}-${position?.rowIndex}"

    val isSofa: Boolean
        get() = seatsInGroup?.isNotEmpty() ?: false


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeParcelable(position, flags)
        dest.writeInt(price)
        dest.writeString(category)
        dest.writeInt(physicalRowIndex)
        dest.writeString(areaNumber)
        dest.writeList(seatsInGroup)
    }

    class SeatInGroup() : Parcelable {
        @c_2("AreaNumber")
        var areaNumber: Int =  0

        @c_2("ColumnIndex")
        var columnIndex: Int = 0

        @c_2("RowIndex")
        var rowIndex: Int = 0

        constructor(parcel: Parcel) : this() {
            areaNumber = parcel.readInt()
            columnIndex = parcel.readInt()
            rowIndex = parcel.readInt()
        }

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
