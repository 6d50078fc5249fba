package app.velbeza

import app.booking.BookingDraft
import app.payment.session.DeliveryInHallSession
import app.payment.session.SessionHolder
import com.brinovan.multiplex.R
import com.brinovan.multiplex.models.in_seat_delivery.VelbeZaItem
import com.brinovan.multiplex.network.api_client.ApiClient
import app.ui.AppPreferences
import app.ui.applySchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * Manages bar menu state and order submission.
 *
 * Local state:
 *   - `itemQty`  — current quantity map the fragment UI displays.
 *   - `adultConfirmed` — persisted age confirmation flag.
 *
 * Items and quantities are written to the booking draft on submit.
 */
class VelbeZaPresenterImpl(
        inSeatDeliveryApiClient: ApiClient,
        private val bufferManager: BookingDraft,
        private val appPreferences: AppPreferences
) : VelbeZaPresenter {

    /**
     * Every call goes through view?., so callbacks that arrive after detach do nothing.
     */
    private var view: VelbeZaView? = null

    override var isRefreshing = false
        private set

    // Cinema id returned with the bar menu; sent with the order.
    private var vistaCinemaId: String? = null

    private val disposables = CompositeDisposable()

    // Running qty map: item -> selected quantity. Drives the view list and drives the totals.
    // Initialized from the booking draft on attach.
    private val itemQty = mutableMapOf<VelbeZaItem, Int>()

    private val apiClient = inSeatDeliveryApiClient

    // Persisted flag; initial value read from AppPreferences.
    private var adultConfirmed = appPreferences.isAgeConfirmed()

    // Venue ID used for menu and order API calls; "" if there is no order or id.
    private val cinemaVistaId: String
        get() = bufferManager.order?.cinemaVistaId ?: ""

    override fun load() {
        loadBarMenu()
    }

    override fun detach() {
        disposables.clear()
        // Unsubmitted selections are lost here, because attachView restores only from
        // concessionItems, and submitOrder is the only place that fills it.
        itemQty.clear()
        view = null
    }

    private fun loadBarMenu() {
        // Sends "" when the booking draft has no order.
        val observable = apiClient
                .getBarMenu(cinemaVistaId).applySchedulers()
                .doOnSubscribe { view?.changeRefreshState(true) }

        val subscription = observable
                .subscribe(
                        { pair ->
                            vistaCinemaId = pair.first
                            view?.showTabs(pair.second)
                            setRefreshingState(false)
                        },
                        { throwable -> handleLoadError(throwable) }
                )

        disposables.add(subscription)
    }

    private fun handleLoadError(throwable: Throwable) {
        setRefreshingState(false)
        view?.showError(R.string.bar_error_download_menu)
        throwable.printStackTrace()
    }

    override fun submitOrder() {
        // Sync current selections into the booking draft.
        bufferManager.concessionItems.clear()
        // Every item's qtyInBarOrder is overwritten, including 0 for items lowered to zero. Only
        // items with qty > 0 are added to concessionItems.
        for (item in itemQty.keys) {
            val qty = itemQty[item] ?: 0
            item.qtyInBarOrder = qty
            if (qty > 0) bufferManager.concessionItems.add(item)
        }

        // Sends every key in itemQty, including items at quantity 0.
        val observable = apiClient
                .sendOrder(
                    cinemaVistaId,
                    vistaCinemaId ?: "",
                    bufferManager.order!!,
                    bufferManager.selectedOrderItem!!,
                    itemQty.keys.toList()
                )
                .applySchedulers()
                .doOnSubscribe { view?.showSubmitRefresh() }

        observable.subscribe(
                { },
                { throwable -> handleSubmitError(throwable) },
                { onSubmitComplete() }
        )
    }

    // Tells the view that submission ended with an error.
    private fun handleSubmitError(throwable: Throwable) {
        view?.onSubmitEnded()
    }

    // Stores the delivery session after the order is accepted.
    private fun onSubmitComplete() {
        // Throws if order, selectedOrderItem or vistaCinemaId is null. vistaCinemaId is set only
        // by a successful menu load.
        val order = bufferManager.order!!
        val orderItem = bufferManager.selectedOrderItem!!

        val session = DeliveryInHallSession.create(
                vistaCinemaId!!,
                order,
                orderItem
        )
        session.setBarItems(itemQty.keys.toList())
        SessionHolder.setSession(session)
        view?.onSubmitEnded()
        view?.onSubmitComplete()
    }

    // Sets isRefreshing and calls view.changeRefreshState() in one step.
    private fun setRefreshingState(refreshing: Boolean) {
        isRefreshing = refreshing
        view?.changeRefreshState(refreshing)
    }

    override fun attachView(view: VelbeZaView) {
        this.view = view
        // Restore any quantities already set during this booking session (e.g. returning to the screen).
        for (item in bufferManager.concessionItems) {
            // Restores the quantity saved on each item by the last submitOrder.
            itemQty[item] = item.qtyInBarOrder
        }
        updateTotals()
    }

    override fun addItem(item: VelbeZaItem) {
        val qty = itemQty[item] ?: 0
        // Per-item cap: max 9 units per item.
        if (qty + 1 <= 9) {
            // Per-order cap on the number of distinct items with qty > 0.
        val itemsLeft = itemQty.filter { (_, q) -> q > 0 }.keys
            // This check passes while at most 10 items have qty > 0, whether or not this item is
            // one of them.
            if (itemsLeft.size - 1 <= 9) {
                itemQty[item] = qty + 1
            }
        }
        updateTotals()
    }

    override fun removeItem(item: VelbeZaItem) {
        // An item not yet in the map gives 0 - 1 = -1, so it stays absent.
        val qty = (itemQty[item] ?: 0) - 1
        // Guard: qty must stay in the range 0..9. When qty hits -1 the operation
        // is silently ignored, preventing the map from going negative.
        if (qty > -1 && qty <= 9) {
            itemQty[item] = qty
        }
        updateTotals()
    }

    // Recalculates total price and rebuilds the order panel list from itemQty.
    // Called after every change to keep the view in sync.
    private fun updateTotals() {
        val selectedItems = ArrayList<VelbeZaItem>()
        var total: Long = 0
        for (item in itemQty.keys) {
            val qty = itemQty[item] ?: 0
            // Items lowered to 0 stay in the map but are left out of the list and the total.
            if (qty != 0) {
                selectedItems.add(item)
                // Example: 2 × 350 + 1 × 500 = 1200 cents.
                total += (item.priceInCents * qty).toLong()
            }
        }
        view?.showTotal(total)
        view?.showItems(selectedItems)
    }

    override fun getCount(item: VelbeZaItem): Int = itemQty[item] ?: 0

    override fun isAdultConfirmed(): Boolean = adultConfirmed

    override fun confirmAdult() {
        adultConfirmed = true
        // Saved so the confirmation is still set when the presenter is created again.
        appPreferences.saveAgeConfirmed()
    }

    // Clears the age-gate flag.
    override fun reset() {
        // Only the in-memory flag changes; the saved preference stays as it is.
        adultConfirmed = false
    }

    // Drops the item from the order entirely and notifies the view.
    override fun removeItem2(item: VelbeZaItem) {
        // Once removed, the item is no longer sent by submitOrder, and its qtyInBarOrder is left
        // unchanged.
        itemQty.remove(item)
        updateTotals()
        view?.removeItem(item)
    }
}
