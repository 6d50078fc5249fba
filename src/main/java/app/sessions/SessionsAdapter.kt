/*
 * Lists a film's sessions at one cinema for a date, optionally narrowed by type, with an extra
 * "more" button row when the film is collapsed. The show methods refill the list from
 * ShowtimeFilter2, set the film and refresh the whole list. One of them must run before
 * RecyclerView asks for the count, because film is lateinit. Sessions bind through SessionHolder.
 * The button clears coming-soon and toggles the film's collapse state through the listener.
 */
package app.sessions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.booking.BookingDraft
import app.booking.ShowtimeFilter2
import com.brinovan.multiplex.R
import com.brinovan.multiplex.network.models.info.Film
import com.brinovan.multiplex.network.models.info.Session
import com.brinovan.multiplex.network.models.info.named.Cinema
import listener.FilmCollapseListener
import listener.ViewStateListener
import java.util.ArrayList
import java.util.NoSuchElementException

class SessionsAdapter(
    private val bufferManager: BookingDraft,
    private val filterManager: ShowtimeFilter2,
    private val cinema: Cinema,
    private val listener: ViewStateListener,
    private val onMoreClickListener: FilmCollapseListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_DEFAULT = 0
        private const val TYPE_BUTTON = 1
    }

    private lateinit var film: Film
    private val sessions = ArrayList<Session>()

    /**
     * Returns the session count plus one for the button row regardless of collapse state, e.g. 5
     * sessions give 6.
     */
    fun showSessionsForDate(film: Film, curDate: String): Int {
        sessions.clear()

        // This first lookup only stamps the adapter's cinema on each session it returns; a second
        // lookup fills the list.
        filterManager.getSessionsOnDate(film, curDate).forEach { it.cinema = cinema }
        sessions.addAll(filterManager.getSessionsOnDate(film, curDate))

        this.film = film
        notifyDataSetChanged()

        return sessions.size + 1
    }

    fun showSessionsForDateAndType(film: Film, curDate: String, curType: String) {
        sessions.clear()

        filterManager.getSessionsOnDate(film, curDate).forEach { it.cinema = cinema }
        sessions.addAll(filterManager.getSessionsFor(film, curDate, curType))

        this.film = film
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // Collapsed films get one extra row for the button, e.g. 3 sessions give 4 rows.
        val count = when (film.isCollapsed) {
            true -> sessions.size + 1
            else -> sessions.size
        }
        return count
    }

    override fun getItemViewType(position: Int): Int {
        // A position equal to sessions.size exists only when the film is collapsed, so the button
        // is always the last row.
        return if (position == sessions.size) TYPE_BUTTON else TYPE_DEFAULT
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SessionHolder -> {
                val session = sessions[position]
                holder.bind(session, listener, bufferManager, cinema.id, film, sessions)
            }
            is MoreButtonHolder ->
                holder.setClickListener { view ->
                    filterManager.setComingSoon(false)
                    onMoreClickListener.onToggleCollapsed(film, view)
                }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_DEFAULT -> {
                val view = inflater.inflate(R.layout.i_session_item, parent, false)
                SessionHolder(view)
            }
            TYPE_BUTTON -> {
                val view = inflater.inflate(R.layout.list_item_btn_more, parent, false)
                MoreButtonHolder(view)
            }
            else -> throw NoSuchElementException()
        }
    }
}
