/*
 * Feeds sessions into a sticky-header grid grouped by section key. headerIds fixes the section
 * order, and sessionsByHeader holds each section's sessions. Headers bind to their section's whole
 * session list, while items bind to one session together with the film, listener and booking
 * draft. setData2 replaces both collections and moves the saved cinema's id to the front before
 * refreshing.
 */
package app.film

import android.content.Context
import android.view.ViewGroup
import app.booking.BookingDraft
import app.cinema.ui.SessionHeaderView
import app.cinema.ui.SessionItemView
import app.ui.AppPreferences
import com.codewaves.stickyheadergrid.StickyHeaderGridAdapter
import com.brinovan.multiplex.network.models.info.Film
import com.brinovan.multiplex.network.models.info.Session
import listener.ViewStateListener

class SessionsAdapter(
    private val context: Context,
    private val film: Film,
    private val listener: ViewStateListener,
    private val buffer: BookingDraft
) :
    StickyHeaderGridAdapter() {

    inner class HeaderViewHolder(headerSessionItemView: SessionHeaderView) :
        StickyHeaderGridAdapter.HeaderViewHolder(headerSessionItemView)

    inner class ItemViewHolder(itemSessionView: SessionItemView) :
        StickyHeaderGridAdapter.ItemViewHolder(itemSessionView)

    private val headerIds = arrayListOf<String>()
    private val sessionsByHeader: MutableMap<String, List<Session>> = mutableMapOf()

    override fun getSectionCount(): Int {
        return headerIds.size
    }

    /**
     * Every id in headerIds needs an entry in sessionsByHeader, or !! throws here and in both bind
     * methods.
     */
    override fun getSectionItemCount(section: Int): Int = sessionsByHeader[headerIds[section]]!!.size

    override fun onCreateHeaderViewHolder(parent: ViewGroup, headerType: Int): HeaderViewHolder =
        HeaderViewHolder(SessionHeaderView(context))

    override fun onCreateItemViewHolder(parent: ViewGroup, itemType: Int): ItemViewHolder =
        ItemViewHolder(SessionItemView(context))

    override fun onBindHeaderViewHolder(holder: StickyHeaderGridAdapter.HeaderViewHolder?, section: Int) {
        val headerSessionItemView =
            holder?.itemView as SessionHeaderView
        val dataSet = sessionsByHeader[headerIds[section]]!!
        headerSessionItemView.setData(dataSet)
    }

    override fun onBindItemViewHolder(holder: StickyHeaderGridAdapter.ItemViewHolder?, section: Int, position: Int) {
        (holder?.itemView as SessionItemView).bindSession(
            sessionsByHeader[headerIds[section]]!![position],
            film,
            listener,
            buffer
        )
    }

    /**
     * No section header stays pinned while scrolling.
     */
    override fun isSectionHeaderSticky(section: Int) = false

    fun setData2(headerIds: List<String>, sessionsByHeader: Map<String, List<Session>>, attr: String) {
        this.headerIds.clear()
        this.headerIds.addAll(headerIds)
        // The currently selected cinema goes first
        val cinema = AppPreferences(context).getCinema()
        when {
            // A saved cinema is required, because !! throws on null. If its id is present, the id
            // moves to index 0, so [b, a, c] with saved cinema a becomes [a, b, c].
            this.headerIds.contains(cinema!!.id) -> {
                this.headerIds.remove(cinema.id)
                this.headerIds.add(0, cinema.id)
            }
        }
        // Copies the entries into the adapter's own map, so later changes to the caller's map do
        // not reach the adapter.
        this.sessionsByHeader.clear()
        this.sessionsByHeader.putAll(sessionsByHeader)
        notifyDataSetChanged()
    }
}
