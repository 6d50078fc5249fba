package com.brinovan.multiplex.network.models.schema

import android.os.Parcel
import android.os.Parcelable
import d9.c_2

class Position() : Parcelable {
    @c_2("AreaNumber")
    var areaNumber: Int = 0

    @c_2("ColumnIndex")
    var columnIndex: Int = 0

    @c_2("RowIndex")
    var rowIndex: Int = 0

    constructor(parcel: Parcel) : this() {
        areaNumber = parcel.readInt()
        columnIndex = parcel.readInt()
        rowIndex = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(areaNumber)
        parcel.writeInt(columnIndex)
        parcel.writeInt(rowIndex)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Position> {
        override fun createFromParcel(parcel: Parcel): Position {
            return Position(parcel)
        }

        override fun newArray(size: Int): Array<Position?> {
            return arrayOfNulls(size)
        }
    }
}
