/*
 * Holds the in-memory state of one booking: the order, the chosen film, date and session, the
 * session lists and maps, and a bar basket. The basket lives in two structures that the bar-item
 * methods update together. barItems lists each chosen item once, newest first, and barOrderCounts
 * holds each item's quantity. Replace methods clear and refill the existing collections, so
 * references taken earlier stay valid.
 */
package app.booking

import com.brinovan.multiplex.models.BarItem
import com.brinovan.multiplex.models.film_selfie.FSPoster
import com.brinovan.multiplex.models.in_seat_delivery.VelbeZaItem
import com.brinovan.multiplex.models.orders.Order
import com.brinovan.multiplex.models.orders.OrderItem
import com.brinovan.multiplex.network.models.info.Discount
import com.brinovan.multiplex.network.models.info.Film
import com.brinovan.multiplex.network.models.info.Session
import com.brinovan.multiplex.network.models.info.named.Cinema
import com.brinovan.multiplex.network.models.schema.Seat

class BookingDraft {

    var order: Order? = null
    var selectedOrderItem: OrderItem? = null
    var title: String = ""
    private var cinemas: List<Cinema>? = null
    var selectedDate: String = ""
    val sessions = ArrayList<Session>()
    val secondarySessions = ArrayList<Session>()
    var selectedSession: Session? = null
    var isPending: Boolean = false
    var discount: Discount? = null
    var bannerUrl: String = ""
    var selectedFilm: Film? = null
    val concessionItems = ArrayList<VelbeZaItem>()
    private var concessionBanner: String = ""
    private val groupedSessions = ArrayList<Pair<String, Map<String, List<Session>>>>()
    private val sessionsByCinema = HashMap<String, List<Session>>()
    private val sessionsByKey = HashMap<String, List<Session>>()
    private val seats = ArrayList<Seat>()
    val barItems = ArrayList<BarItem>()
    /**
     * Each read first walks the keys and removes entries whose count is zero, so callers only ever
     * see items with a positive quantity.
     */
    val barOrderCounts = HashMap<BarItem, Int>()
        get() {
            field.keys.iterator().apply {
                while (hasNext()) {
                    if (field[next()] ?: 0 == 0) remove()
                }
            }
            return field
        }
    private val pinnedSessions = ArrayList<Session>()
    private val posters = ArrayList<FSPoster>()
    val selectedIds = ArrayList<String>()

    fun getSessionsForKey(key: String): List<Session>? = sessionsByKey[key]
    fun getSessionsByCinema() = sessionsByCinema

    fun incrementBarItem(barItem: BarItem) {
        if (!barItems.contains(barItem)) {
            // An item not yet listed starts at 1 and is inserted at the front, so the newest item
            // is shown first.
            barOrderCounts[barItem] = 1
            barItems.add(0, barItem)
        } else {
            barOrderCounts[barItem] = barOrderCounts[barItem]!! + 1
        }
    }

    fun decrementBarItem(barItem: BarItem) {
        // The item must already have a positive count. The getter prunes zero entries, so a
        // missing or zero count makes the !! throw. Once the count reaches zero the item leaves
        // barItems, and the zero entry is dropped on the next read.
        barOrderCounts[barItem] = barOrderCounts[barItem]!! - 1
        if ((barOrderCounts[barItem] ?: 0) <= 0) {
            barItems.remove(barItem)
        }
    }

    fun removeBarItem(barItem: BarItem) {
        barOrderCounts[barItem] = 0
        barItems.remove(barItem)
    }

    fun getBarItemCount(barItem: BarItem) = barOrderCounts[barItem] ?: 0

    /**
     * Counts distinct items, not total quantity. Example: counts {A=2, B=1} give 2, not 3.
     */
    fun getDistinctBarItemCount() =
        barOrderCounts.keys.count { (barOrderCounts[it] ?: 0) > 0 }

    fun setCinemas(list: List<Cinema>) { cinemas = list }

    fun replaceSessionsByKey(v: HashMap<String, List<Session>>) {
        sessionsByKey.clear()
        sessionsByKey.putAll(v)
    }

    fun replaceSelectedIds(v: List<String>) {
        selectedIds.clear()
        selectedIds.addAll(v)
    }

    /**
     * Finds the group for selectedDate and keeps only the key equal to attr, so the result holds
     * at most one list. It is null when no group matches the date and empty when that date has no
     * such attribute.
     */
    fun getSessionGroupsForAttribute(attr: String): List<List<Session>>? {
        return groupedSessions
            .find { it.first == selectedDate }
            ?.second
            ?.filterKeys { it == attr }
            ?.values
            ?.toList()
    }

    fun addSessions(v: List<Session>) { sessions.addAll(v) }
    fun clearSessions() { sessions.clear() }

    fun setSecondarySessionId(session: Session) { selectedSession = session }

    fun replaceSecondarySessions(v: List<Session>) {
        secondarySessions.clear()
        secondarySessions.addAll(v)
    }

    fun clearBarItems() {
        barItems.clear()
        barOrderCounts.clear()
    }

    fun loadConcessionBanner(cinemaId: String) {
        // Falls back to an empty string when setCinemas has not been called or no cinema has this
        // id.
        concessionBanner = cinemas?.find { it.id == cinemaId }?.concession_banner ?: ""
    }
}
