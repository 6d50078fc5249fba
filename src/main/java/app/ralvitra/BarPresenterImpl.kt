/*
 * Drives the bar screen. On attach it reads the cinema, session and show ids from the current
 * session holder, fetches the available bar products, and shows the items already selected in the
 * booking draft. Item changes live in the booking draft and trigger view refreshes. Confirming
 * through showRalviTra may first divert to glasses selection or the RalviTra screen, based on the
 * session's attributes. Otherwise it reserves the draft's bar counts and opens the success screen
 * when the response reports "0". Ids are set only in attachView, so retry and showRalviTra do
 * nothing useful before it runs.
 */
package app.ralvitra

import android.util.Log
import app.booking.BookingDraft
import app.logging.FileLogger
import app.payment.session.TicketsWithBarSession
import app.payment.session.SessionHolder
import app.ui.KeyboardUtils
import com.brinovan.multiplex.models.BarItem
import com.brinovan.multiplex.network.api_client.OrdersApiClient
import com.brinovan.multiplex.network.models.info.Attribute
import com.brinovan.multiplex.network.models.info.Session
import io.reactivex.disposables.Disposable as Subscription

class BarPresenterImpl(
    private val ordersApiClient: OrdersApiClient,
    private val bufferManager: BookingDraft
) : BarPresenter {

    /**
     * Both view and router are nullable, so calls made before attachView or setRouter are silently
     * dropped.
     */
    private var view: BarView? = null
    private var router: BarRouter? = null

    private var itemsDisposable: Subscription? = null
    private var orderDisposable: Subscription? = null

    private val tag = BarPresenterImpl::class.java.simpleName
    /**
     * Holds the last fetched product list. It stays empty until loadBarItems succeeds, so
     * pickGlassesItem finds nothing before then.
     */
    private var barItems: List<BarItem> = emptyList()

    /**
     * These stay null when the session is not a TicketsWithBarSession, and then both network calls
     * are skipped.
     */
    private var cinemaId: String? = null
    private var sessionId: String? = null
    private var showId: String? = null

    override fun attachView(view: BarView) {
        this.view = view

        (SessionHolder.session as? TicketsWithBarSession)?.let { session ->
            cinemaId = session.showInfo.cinemaId
            sessionId = session.sessionId
            showId = session.showInfo.id
        }
        loadBarItems(cinemaId, sessionId)
        // Shows the draft's selection at once, before the product fetch returns. It is shown again
        // when the fetch completes.
        view.showSelectedItems(bufferManager.barItems)
    }

    override fun setRouter(router: BarRouter) {
        this.router = router
    }

    override fun retry() {
        loadSessionInfo(cinemaId, sessionId, showId)
    }

    override fun onBackPressed() {
        router?.goBack()
    }

    override fun onChanged() {
        this.view?.showItems(bufferManager.barItems)
        this.view?.showSelectedItems(bufferManager.barItems)
    }

    override fun pickGlassesItem(){
        val glassesItem = barItems.firstOrNull {
            // Both checks are case-sensitive substring matches. "3D glasses L" matches, and so
            // does any description that contains "3D" and any capital L.
            it.description.contains("3D") && it.description.contains("L")
        }

        if(glassesItem != null){
            bufferManager.incrementBarItem(glassesItem)
            view?.showPickedItem(glassesItem)
            onChanged()
        }
    }

    override fun showRalviTra() {
        // These cinemas skip the promo and go straight to the order
        if (cinemaId != null && cinemaId != "0000000024" && cinemaId != "0000000023") {
            val session = bufferManager.selectedSession

            if (session != null) {
                // Premium sessions never reach the 3D branch. For example, a TWINS session without
                // 3D goes straight to the reservation.
                if (hasPremiumAttribute(session)) {
                    if (isImaxOrLaser3D(session)) {
                        router?.openGlassesSelection()
                        return
                    }
                } else if (has3DAttribute(session)) {
                    // The promo shows only while no draft item mentions "3D". Once such an item is
                    // added, the next call proceeds to the reservation.
                    if (!bufferManager.barItems.any {it.description.contains("3D") }) {
                        val msg = "Show3DRalviTra: cinema[$cinemaId], session[$session]}"
                        FileLogger.log(BarPresenterImpl::class.java.simpleName, msg)
                        router?.openRalviTra()
                        return
                    }
                }
            }
        }

        loadSessionInfo(cinemaId, sessionId, showId)
    }

    /**
     * The flags are checked across all attributes, so "3D" on one attribute and "LASER" on another
     * still returns true. "IMAX" alone returns false.
     */
    private fun isImaxOrLaser3D(session: com.brinovan.multiplex.network.models.info.Session): Boolean {
        val attributes = session.attributes ?: return false
        val is3D = attributes.any { it.name.contains("3D") }
        val isImax  = attributes.any { it.name.contains("IMAX") }
        val isLaser = attributes.any { it.name.contains("LASER") }

        return is3D && (isImax || isLaser)
    }

    private fun hasPremiumAttribute(session: Session) : Boolean {
        return session.attributes?.any {
            it.name.contains("IMAX")
                    || it.name.contains("LASER")
                    || it.name.contains("TWINS")
        } ?: return false
    }

    private fun has3DAttribute(session: Session) : Boolean {
        // Returns false when the attribute list is null.
        return session.attributes?.ast3D() ?: return false
    }

    /**
     * This is an exact match, unlike the substring checks above. An attribute named "IMAX 3D" does
     * not count here.
     */
    private fun List<Attribute>.ast3D() = any { it.name == "3D" || it.shortName == "3D" }

    private fun loadSessionInfo(cinemaId: String?, sessionId: String?, showId: String?) {
        // If any id is null, nothing is sent and no loading indicator appears.
        if (cinemaId != null && sessionId != null && showId != null) {
            orderDisposable = KeyboardUtils.applySchedulers(
                ordersApiClient.reserveBarProducts(cinemaId, sessionId, showId, bufferManager.barOrderCounts)
            ).doOnSubscribe { view?.showLoading(true) }.subscribe(
                { response ->
                    view?.showLoading(false)
                    view?.showOrderResult(response)
                    // success is a string. Any value other than "0" leaves the user on this screen
                    // with the result shown.
                    if (response.success == "0") {
                        router?.openSuccessScreen()
                    }
                },
                { view?.showLoading(false) },
                { view?.showLoading(false) }
            )
        }
    }

    private fun loadBarItems(cinemaId: String?, sessionId: String?) {
        // Empty strings are rejected here as well, whereas loadSessionInfo checks only for null.
        if (cinemaId != null && cinemaId.isNotEmpty() && sessionId != null && sessionId.isNotEmpty()) {
            itemsDisposable = KeyboardUtils.applySchedulers(
                ordersApiClient.getBarProducts(cinemaId, sessionId)
            ).subscribe(
                { products ->
                    barItems = products
                    // The concession banner for the cinema is requested only after the products
                    // load successfully.
                    bufferManager.loadConcessionBanner(cinemaId)
                    view?.showBarItems(barItems)
                    view?.showSelectedItems(bufferManager.barItems)
                },
                {
                    // Failures are only logged, and the loading indicator is hidden.
                    Log.e(tag, it.message, it)
                    view?.showLoading(false)
                }
            )
        }
    }
}
