/*
 * Holds a map position and an address from the JSON keys lat, lng and address, and copies them
 * through a Parcel as two doubles followed by a string.
 */
package com.brinovan.multiplex.network.models.info

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Location() : Parcelable {
    /**
     * -1.0 remains for lat and lng when the key is missing, because Gson starts from the
     * no-argument constructor.
     */
    @SerializedName("lat")
    var lat = -1.0

    @SerializedName("lng")
    var lng = -1.0

    @SerializedName("address")
    var address = ""

    override fun toString(): String {
        return "lat:$lat, lng:$lng, address:$address"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(lat)
        parcel.writeDouble(lng)
        parcel.writeString(address)
    }

    /**
     * Reads lat, lng and address in the order writeToParcel wrote them.
     */
    constructor(parcel: Parcel) : this() {
        lat = parcel.readDouble()
        lng = parcel.readDouble()
        address = parcel.readString() ?: ""
    }

    companion object CREATOR : Parcelable.Creator<Location> {
        override fun createFromParcel(parcel: Parcel): Location {
            return Location(parcel)
        }

        override fun newArray(size: Int): Array<Location?> {
            return arrayOfNulls(size)
        }
    }
}
