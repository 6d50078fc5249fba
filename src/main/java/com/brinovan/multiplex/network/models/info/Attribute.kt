/*
 * Describes a named attribute that Gson parses from JSON and that Android passes between
 * components as a Parcelable. The parcel constructor and writeToParcel move the four strings in
 * one fixed order. The CREATOR companion rebuilds instances through that constructor.
 */
package com.brinovan.multiplex.network.models.info

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName as JsonName

data class Attribute(
    @field:JsonName("name")
    var name: String = "",
    @field:JsonName("type")
    var type: String = "",
    @field:JsonName("short_name")
    var shortName: String = "",
    @field:JsonName("description")
    var description: String = ""
) : Parcelable, Comparable<Attribute> {
    /**
     * Reads the fields in the same order writeToParcel writes them, and turns a null string into
     * an empty one.
     */
    constructor(parcel: Parcel) : this() {
        name = parcel.readString() ?: ""
        type = parcel.readString() ?: ""
        shortName = parcel.readString() ?: ""
        description = parcel.readString() ?: ""
    }

    override fun toString(): String {
        return "name:$name, type:$type, short_name:$shortName, description:$description"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(type)
        parcel.writeString(shortName)
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Orders by name only, so sorting ignores type, short name and description.
     */
    override fun compareTo(other: Attribute): Int {
        return name.compareTo(other.name)
    }

    companion object CREATOR : Parcelable.Creator<Attribute> {
        override fun createFromParcel(parcel: Parcel): Attribute {
            return Attribute(parcel)
        }

        override fun newArray(size: Int): Array<Attribute?> {
            return arrayOfNulls(size)
        }
    }
}
