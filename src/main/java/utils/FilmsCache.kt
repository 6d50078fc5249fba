package utils

import android.content.Context
import com.brinovan.multiplex.network.models.info.Film

/** The films last loaded for the chosen cinema, kept for the app's process. */
class FilmsCache private constructor() {

    private val films = ArrayList<Film>()

    fun saveFilms(list: List<Film>) {
        films.clear(); films.addAll(list)
    }

    companion object {
        private var instance: FilmsCache? = null

        fun getInstance(context: Context?): FilmsCache = instance ?: FilmsCache().also { instance = it }
    }
}
