/*
 * Describes a film as Gson parses it from the JSON keys named in SerializedName, plus fields
 * without that annotation such as title, realSessions and formatsSet. It also round-trips through
 * an Android Parcel. writeToParcel writes the fields in a fixed order, the Parcel constructor
 * reads them back in that same order, and CREATOR hands the constructor to the framework. Nested
 * Session lists and the optional MovRate travel inside the same parcel through their own
 * Parcelable code.
 */
package com.brinovan.multiplex.network.models.info

import android.os.Parcel
import android.os.Parcelable
import com.brinovan.multiplex.network.models.info.named.Genre
import com.google.gson.annotations.SerializedName

class Film() : Parcelable {

    @SerializedName("Id")
    var id = ""

    @SerializedName("DateCityTo")
    var dateCityTo = ""

    @SerializedName("Name")
    var name = ""

    @SerializedName("FilmId")
    var filmId = ""

    var kind = ""

    /**
     * -1.0 remains when the JSON has no Rank key, because Gson builds Film through the no-argument
     * constructor and only overwrites keys it finds; duration and isComingSoon use -1 the same
     * way.
     */
    @SerializedName("Rank")
    var rank = -1.0

    @SerializedName("closingDate")
    var closingDate = ""

    @SerializedName("originalName")
    var originalName = ""

    @SerializedName("duration")
    var duration = -1

    @SerializedName("genresFilter")
    var genresFilter = ""

    @SerializedName("Description")
    var description = ""

    @SerializedName("PosterUrl")
    var posterUrl = ""

    @SerializedName("mobPoster")
    var mobPoster = ""

    @SerializedName("TrailerUrl")
    var trailerUrl = ""

    @SerializedName("Rating")
    var rating = ""

    @SerializedName("Sessions")
    var sessions: List<Session> = emptyList()

    @SerializedName("DateFrom")
    var dateFrom = ""

    @SerializedName("Country")
    var country = ""

    @SerializedName("language")
    var language = ""

    @SerializedName("languages")
    var languages = ""

    /**
     * Not written to the parcel, so a Film rebuilt from a Parcel has an empty genres list.
     */
    @SerializedName("genres")
    var genres = ArrayList<Genre>()

    @SerializedName("actors")
    var actors = ""

    @SerializedName("producer")
    var producer = ""

    @SerializedName("scenario")
    var scenario = ""

    @SerializedName("isComingSoon")
    var isComingSoon = -1

    var comingSoon = ""

    var realSessions: List<Session> = emptyList()

    var formatsSet = ""

    var title = ""

    /**
     * Not parceled either, so a restored Film always starts collapsed (true).
     */
    var isCollapsed: Boolean = true

    /**
     * Nullable: writeParcelable stores a null marker when there is no rating object, and
     * readParcelable then returns null.
     */
    @SerializedName("mov_rate")
    var movRate: MovRate? = null

    var isEmptyComments: Boolean = false

    /**
     * Shows only id, dateCityTo and title, so two films that share these three values print the
     * same.
     */
    override fun toString(): String {
        return "id: $id, dateCityTo: $dateCityTo, title:$title"
    }

    companion object CREATOR : Parcelable.Creator<Film> {
        override fun createFromParcel(parcel: Parcel): Film {
            // Delegates to the Parcel constructor, which must consume exactly what writeToParcel
            // produced.
            return Film(parcel)
        }

        override fun newArray(size: Int): Array<Film?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A new field must be written here and read at the same position in the Parcel constructor; a
     * shift makes every later read take the wrong bytes, for example a string read where rank's
     * double was written.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(dateCityTo)
        parcel.writeString(name)
        parcel.writeString(filmId)
        parcel.writeDouble(rank)
        parcel.writeString(closingDate)
        parcel.writeString(originalName)
        parcel.writeString(kind)
        parcel.writeString(title)
        parcel.writeInt(duration)
        parcel.writeString(genresFilter)
        parcel.writeString(description)
        parcel.writeString(posterUrl)
        parcel.writeString(mobPoster)
        parcel.writeString(trailerUrl)
        parcel.writeString(rating)
        parcel.writeTypedList(sessions)
        parcel.writeString(dateFrom)
        parcel.writeString(country)
        parcel.writeString(language)
        parcel.writeString(languages)
        parcel.writeString(actors)
        parcel.writeString(producer)
        parcel.writeString(scenario)
        parcel.writeParcelable(movRate, flags)
        parcel.writeInt(isComingSoon)
        parcel.writeString(comingSoon)
        // Booleans travel as one byte, 1 or 0, and the reader treats any non-zero byte as true.
        parcel.writeByte(if (isEmptyComments) 1 else 0)
        parcel.writeTypedList(realSessions)
        parcel.writeString(formatsSet)
    }

    // Reads fields in the same order as writeToParcel writes them
    constructor(parcel: Parcel) : this() {
        // readString can yield null, so each string falls back to "" to match the non-null
        // defaults.
        id = parcel.readString() ?: ""
        dateCityTo = parcel.readString() ?: ""
        name = parcel.readString() ?: ""
        filmId = parcel.readString() ?: ""
        rank = parcel.readDouble()
        closingDate = parcel.readString() ?: ""
        originalName = parcel.readString() ?: ""
        kind = parcel.readString() ?: ""
        title = parcel.readString() ?: ""
        duration = parcel.readInt()
        genresFilter = parcel.readString() ?: ""
        description = parcel.readString() ?: ""
        posterUrl = parcel.readString() ?: ""
        mobPoster = parcel.readString() ?: ""
        trailerUrl = parcel.readString() ?: ""
        rating = parcel.readString() ?: ""
        // The Session companion serves as the creator, and the fallback keeps the list non-null if
        // the parcel holds a null list.
        sessions = parcel.createTypedArrayList(Session) ?: emptyList()
        dateFrom = parcel.readString() ?: ""
        country = parcel.readString() ?: ""
        language = parcel.readString() ?: ""
        languages = parcel.readString() ?: ""
        actors = parcel.readString() ?: ""
        producer = parcel.readString() ?: ""
        scenario = parcel.readString() ?: ""
        // MovRate's class loader is passed so the framework can load the class recorded in the
        // parcel.
        movRate = parcel.readParcelable(MovRate::class.java.classLoader)
        isComingSoon = parcel.readInt()
        comingSoon = parcel.readString() ?: ""
        isEmptyComments = parcel.readByte() != 0.toByte()
        realSessions = parcel.createTypedArrayList(Session) ?: emptyList()
        formatsSet = parcel.readString() ?: ""
    }
}
