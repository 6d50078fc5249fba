/*
 * Models one showing parsed by Gson and copied through a Parcel, and toHallAndFormatType turns it
 * into a label made of the hall name plus the attribute names. attributes is nullable because Gson
 * can store null there from JSON, so both the label and writeToParcel go through notNullAttribute.
 */
package com.brinovan.multiplex.network.models.info

import android.os.Parcel
import android.os.Parcelable
import com.brinovan.multiplex.network.models.info.named.Cinema
import com.google.gson.annotations.SerializedName

class Session() : Parcelable {
    /**
     * Has no SerializedName and is not part of the parcel, so a Session restored from a Parcel has
     * it null.
     */
    var cinema: Cinema? = null

    @SerializedName("Id")
    var id = ""

    @SerializedName("CinemaId")
    var cinemaId = ""

    @SerializedName("FilmId")
    var filmId = ""

    @SerializedName("ShowTime")
    var showTime = ""

    @SerializedName("SeatsAvailable")
    var seatsAvailable = 0

    @SerializedName("hall_number")
    var hallNumber = ""

    @SerializedName("hall_name")
    var hallName = ""

    @SerializedName("attributes")
    var attributes: List<Attribute>? = ArrayList()

    val notNullAttribute: List<Attribute>
        get() = attributes ?: emptyList()

    /**
     * Example: hallName "Hall 3" with attributes IMAX and 3D gives "Hall 3 IMAX | 3D". Each name
     * gets a leading space and all but the last get a trailing " |"; with no attributes the result
     * is just hallName.
     */
    fun toHallAndFormatType(): String {
        val t = notNullAttribute
        var names = ""
        for ((cur, curAt) in t.withIndex()) {
            names += " ${curAt.name}".let {
                if (cur != t.size - 1)
                    "$it |"
                else it
            }
        }
        return "$hallName$names"
    }

    override fun toString(): String {
        return "id:$id, cinemaId:$cinemaId, filmId:$filmId, showTime:$showTime, seatsAvailable:$seatsAvailable, " +
                "hallNumber:$hallNumber, hallName:$hallName, cinema:$cinema, attributes:$attributes"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(cinemaId)
        parcel.writeString(filmId)
        parcel.writeString(showTime)
        parcel.writeInt(seatsAvailable)
        parcel.writeString(hallNumber)
        parcel.writeString(hallName)
        // Writes an empty list rather than null, so createTypedArrayList in the reader gets a list
        // back for any Session written here.
        parcel.writeTypedList(notNullAttribute)
    }

    constructor(parcel: Parcel) : this() {
        id = parcel.readString() ?: ""
        cinemaId = parcel.readString() ?: ""
        filmId = parcel.readString() ?: ""
        showTime = parcel.readString() ?: ""
        seatsAvailable = parcel.readInt()
        hallNumber = parcel.readString() ?: ""
        hallName = parcel.readString() ?: ""
        attributes = parcel.createTypedArrayList(Attribute)
    }

    companion object CREATOR : Parcelable.Creator<Session> {
        override fun createFromParcel(parcel: Parcel): Session {
            return Session(parcel)
        }

        override fun newArray(size: Int): Array<Session?> {
            return arrayOfNulls(size)
        }
    }
}
