/*
 * Area, column and row indices of a seat, read from JSON by Gson and passed between Android
 * components as a Parcelable. The parcel constructor reads the three ints in the same order that
 * writeToParcel writes them, and CREATOR rebuilds instances from that stream.
 */
package com.brinovan.multiplex.network.models.schema

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Position() : Parcelable {
    @SerializedName("AreaNumber")
    var areaNumber: Int = 0

    @SerializedName("ColumnIndex")
    var columnIndex: Int = 0

    @SerializedName("RowIndex")
    var rowIndex: Int = 0

    /**
     * The order must match writeToParcel exactly, since a swap would silently mix up column and
     * row.
     */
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

    /**
     * Android finds the creator through the static field named CREATOR, which a companion object
     * with this name provides.
     */
    companion object CREATOR : Parcelable.Creator<Position> {
        override fun createFromParcel(parcel: Parcel): Position {
            return Position(parcel)
        }

        override fun newArray(size: Int): Array<Position?> {
            return arrayOfNulls(size)
        }
    }
}
