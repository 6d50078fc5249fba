/*
 * Carries two rating strings under the JSON keys imdb and kinopoisk, and passes them through a
 * Parcel in that order.
 */
package com.brinovan.multiplex.network.models.info

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class MovRate() : Parcelable {
    /**
     * This body runs after the primary constructor's property initializers, so the empty-string
     * defaults declared below never overwrite the values read from the parcel.
     */
    constructor(parcel: Parcel) : this() {
        imdb = parcel.readString() ?: ""
        kinopoisk = parcel.readString() ?: ""
    }

    @SerializedName("imdb")
    var imdb: String = ""

    @SerializedName("kinopoisk")
    var kinopoisk: String = ""

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imdb)
        parcel.writeString(kinopoisk)
    }

    companion object CREATOR : Parcelable.Creator<MovRate> {
        override fun createFromParcel(parcel: Parcel): MovRate {
            return MovRate(parcel)
        }

        override fun newArray(size: Int): Array<MovRate?> {
            return arrayOfNulls(size)
        }
    }
}
