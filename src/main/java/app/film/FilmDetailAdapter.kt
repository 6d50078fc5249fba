/*
 * Shows one film detail view in a recycler list. The adapter always reports a single row and binds
 * the stored film with the current filter text, and the row stays unbound while no film is set.
 */
package app.film

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cinema.ui.FilmDetailView
import com.brinovan.multiplex.network.models.info.Film

class FilmDetailAdapter : RecyclerView.Adapter<FilmDetailAdapter.FilmViewHolder>() {

    inner class FilmViewHolder(itemView: FilmDetailView) : RecyclerView.ViewHolder(itemView)

    private var film: Film? = null
    private var filter = ""

    override fun onBindViewHolder(holder: FilmViewHolder, position: Int) {
        film?.let { (holder.itemView as FilmDetailView).bindFilm(it, filter) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilmViewHolder {
        return FilmViewHolder(FilmDetailView(parent.context))
    }

    fun setFilm(film: Film?) {
        this.film = film
        notifyDataSetChanged()
    }

    /**
     * Does not notify the adapter, so the new filter appears only on the next bind, for example
     * after setFilm.
     */
    fun setFilter(name: String) {
        filter = name
    }

    override fun getItemCount() = 1
}
