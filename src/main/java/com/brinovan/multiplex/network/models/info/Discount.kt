/*
 * Represents a discount offer that Gson maps from JSON and that Android passes between components
 * as a Parcelable. Parceling carries only the id, rank, title, subtitle, image URL and cinema id,
 * in one fixed order shared by the parcel constructor and writeToParcel. CREATOR rebuilds
 * instances through that constructor.
 */
package com.brinovan.multiplex.network.models.info

import android.os.Parcel
import android.os.Parcelable

import com.brinovan.multiplex.network.models.info.named.Cinema

import com.google.gson.annotations.SerializedName as JsonName

class Discount() : Parcelable {

    @JsonName("Details")
    var details: Details? = null

    @JsonName("Id")
    var id: String = ""

    @JsonName("Rank")
    var rank: Double = -1.0

    @JsonName("Title")
    var title: String = ""

    @JsonName("Subtitle")
    var subtitle: String = ""

    @JsonName("ImageUrl")
    var imageUrl: String = ""

    @JsonName("Cinemas")
    var cinemas: ArrayList<Cinema> = ArrayList()

    @JsonName("Films")
    var films: ArrayList<Film> = ArrayList()

    /**
     * Has no JsonName, so Gson matches it by the field name itself.
     */
    var cinemaId: String = ""

    /**
     * Details, cinemas and films are not in the parcel, so they keep their defaults here: null and
     * two empty lists.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString() ?: ""
        rank = parcel.readDouble()
        title = parcel.readString() ?: ""
        subtitle = parcel.readString() ?: ""
        imageUrl = parcel.readString() ?: ""
        cinemaId = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeDouble(rank)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(imageUrl)
        parcel.writeString(cinemaId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Discount> {
        override fun createFromParcel(parcel: Parcel): Discount {
            return Discount(parcel)
        }

        override fun newArray(size: Int): Array<Discount?> {
            return arrayOfNulls(size)
        }
    }
}
