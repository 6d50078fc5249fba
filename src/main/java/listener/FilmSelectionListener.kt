/*
 * Callback fired with the film the user has selected.
 */
package listener

import com.brinovan.multiplex.network.models.info.Film

interface FilmSelectionListener {
    fun onFilmSelected(film: Film)
}
