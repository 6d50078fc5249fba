package com.brinovan.multiplex.network.models.info

import android.os.Parcel
import android.os.Parcelable
import com.brinovan.multiplex.network.models.info.named.Genre
import d9.c_2

class Film() : Parcelable {

    @c_2("Id")
    var id = ""

    @c_2("DateCityTo")
    var dateCityTo = ""

    @c_2("Name")
    var name = ""

    @c_2("FilmId")
    var filmId = ""

    var kind = ""

    @c_2("Rank")
    var rank = -1.0

    @c_2("closingDate")
    var closingDate = ""

    @c_2("originalName")
    var originalName = ""

    @c_2("duration")
    var duration = -1

    @c_2("genresFilter")
    var genresFilter = ""

    @c_2("Description")
    var description = ""

    @c_2("PosterUrl")
    var posterUrl = ""

    @c_2("mobPoster")
    var mobPoster = ""

    @c_2("TrailerUrl")
    var trailerUrl = ""

    @c_2("Rating")
    var rating = ""

    @c_2("Sessions")
    var sessions: List<Session> = emptyList()

    @c_2("DateFrom")
    var dateFrom = ""

    @c_2("Country")
    var country = ""

    @c_2("language")
    var language = ""

    @c_2("languages")
    var languages = ""

    @c_2("genres")
    var genres = ArrayList<Genre>()

    @c_2("actors")
    var actors = ""

    @c_2("producer")
    var producer = ""

    @c_2("scenario")
    var scenario = ""

    @c_2("isComingSoon")
    var isComingSoon = -1

    var comingSoon = ""

    var realSessions: List<Session> = emptyList()

    var formatsSet = ""

    var title = ""

    var isCollapsed: Boolean = true

    @c_2("mov_rate")
    var movRate: MovRate? = null

    var isEmptyComments: Boolean = false

    override fun toString(): String {
        return "id: $id, dateCityTo: $dateCityTo, title:$title"
    }

    companion object CREATOR : Parcelable.Creator<Film> {
        override fun createFromParcel(parcel: Parcel): Film {
            return Film(parcel)
        }

        override fun newArray(size: Int): Array<Film?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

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
        parcel.writeByte(if (isEmptyComments) 1 else 0)
        parcel.writeTypedList(realSessions)
        parcel.writeString(formatsSet)
    }

    // Reads fields in the same order as writeToParcel writes them
    constructor(parcel: Parcel) : this() {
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
        sessions = parcel.createTypedArrayList(Session) ?: emptyList()
        dateFrom = parcel.readString() ?: ""
        country = parcel.readString() ?: ""
        language = parcel.readString() ?: ""
        languages = parcel.readString() ?: ""
        actors = parcel.readString() ?: ""
        producer = parcel.readString() ?: ""
        scenario = parcel.readString() ?: ""
        movRate = parcel.readParcelable(MovRate::class.java.classLoader)
        isComingSoon = parcel.readInt()
        comingSoon = parcel.readString() ?: ""
        isEmptyComments = parcel.readByte() != 0.toByte()
        realSessions = parcel.createTypedArrayList(Session) ?: emptyList()
        formatsSet = parcel.readString() ?: ""
    }
}
