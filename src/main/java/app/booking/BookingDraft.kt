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

    private var order: Order? = null
    private var selectedOrderItem: OrderItem? = null
    private var title: String = ""
    private var cinemas: List<Cinema>? = null
    private var selectedCinemaId: String = ""
    private val sessions = ArrayList<Session>()
    private val secondarySessions = ArrayList<Session>()
    private var selectedSession: Session? = null
    private var pending: Boolean = false
    private var discount: Discount? = null
    private var bannerUrl: String = ""
    private var selectedFilm: Film? = null
    private val concessionItems = ArrayList<VelbeZaItem>()
    private var concessionBanner: String = ""
    private val groupedSessions = ArrayList<Pair<String, Map<String, List<Session>>>>()
    private val sessionsByCinema = HashMap<String, List<Session>>()
    private val sessionsByKey = HashMap<String, List<Session>>()
    private val seats = ArrayList<Seat>()
    private val barItems = ArrayList<BarItem>()
    private val barOrderCounts = HashMap<BarItem, Int>()
    private val pinnedSessions = ArrayList<Session>()
    private val posters = ArrayList<FSPoster>()
    private val selectedIds = ArrayList<String>()

    fun getSessionsForKey(key: String): List<Session>? = sessionsByKey[key]
    fun getSessionsByCinema() = sessionsByCinema

    fun incrementBarItem(barItem: BarItem) {
        if (!barItems.contains(barItem)) {
            barOrderCounts[barItem] = 1
            barItems.add(0, barItem)
        } else {
            barOrderCounts[barItem] = barOrderCounts[barItem]!! + 1
        }
    }

    fun decrementBarItem(barItem: BarItem) {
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

    fun getBarOrderCounts(): HashMap<BarItem, Int> {
        barOrderCounts.keys.iterator().apply {
            while (hasNext()) {
                if (barOrderCounts[next()] ?: 0 == 0) remove()
            }
        }
        return barOrderCounts
    }

    fun getBarItems(): List<BarItem> = barItems

    fun getDistinctBarItemCount() =
        barOrderCounts.keys.count { (barOrderCounts[it] ?: 0) > 0 }

    fun getConcessionItems(): List<VelbeZaItem> = concessionItems
    fun getOrder() = order
    fun getSelectedOrderItem() = selectedOrderItem
    fun getTitle() = title
    fun getSelectedCinemaId() = selectedCinemaId
    fun getDiscount() = discount
    fun getSelectedFilm() = selectedFilm
    fun getSessions(): List<Session> = sessions
    fun getSecondarySessions(): List<Session> = secondarySessions
    fun getSelectedIds() = selectedIds
    fun isPending() = pending
    fun getSelectedSession() = selectedSession
    fun getBannerUrl() = bannerUrl

    fun setOrder(v: Order?) { order = v }
    fun setSelectedOrderItem(v: OrderItem?) { selectedOrderItem = v }
    fun setTitle(v: String) { title = v }
    fun setSelectedCinemaId(v: String) { selectedCinemaId = v }
    fun setDiscount(v: Discount?) { discount = v }
    fun setSelectedFilm(v: Film?) { selectedFilm = v }
    fun setSelectedSession(v: Session?) { selectedSession = v }

    fun setCinemas(list: List<Cinema>) { cinemas = list }

    fun replaceSessionsByKey(v: HashMap<String, List<Session>>) {
        sessionsByKey.clear()
        sessionsByKey.putAll(v)
    }

    fun replaceSelectedIds(v: List<String>) {
        selectedIds.clear()
        selectedIds.addAll(v)
    }

    fun getSessionGroupsForAttribute(attr: String): List<List<Session>>? {
        return groupedSessions
            .find { it.first == selectedCinemaId }
            ?.second
            ?.filterKeys { it == attr }
            ?.values
            ?.toList()
    }

    fun addSessions(v: List<Session>) { sessions.addAll(v) }
    fun clearSessions() { sessions.clear() }

    fun replaceSecondarySessions(v: List<Session>) {
        secondarySessions.clear()
        secondarySessions.addAll(v)
    }

    fun clearBarItems() {
        barItems.clear()
        barOrderCounts.clear()
    }

    fun loadConcessionBanner(cinemaId: String) {
        concessionBanner = cinemas?.find { it.id == cinemaId }?.concession_banner ?: ""
    }
}
