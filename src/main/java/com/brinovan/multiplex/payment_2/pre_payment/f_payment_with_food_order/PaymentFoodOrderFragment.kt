/*
 * Shows the summary of a ticket paid together with a food order: the cinema name, row, seat, hall,
 * the longest preparation time, the ordered items in a list and their total price. showOrderInfo,
 * the FoodOrderView callback, fills all of these from the ticket, the order and the item list.
 * Each view is looked up once through findViewCached and kept in a map until onDestroyView clears
 * it, so lookups only work while the fragment's view exists.
 */
package com.brinovan.multiplex.payment_2.pre_payment.f_payment_with_food_order

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brinovan.multiplex.R
import com.brinovan.multiplex.base.BasePaymentFragment
import com.brinovan.multiplex.models.in_seat_delivery.VelbeZaItem
import com.brinovan.multiplex.models.orders.Order
import com.brinovan.multiplex.models.orders.OrderItem
import app.database.AppComponent
import concessions.ConcessionAdapter
import app.booking.ShowtimeFilter
import com.brinovan.multiplex.R.id as ViewIds
import foodorder.FoodOrderPresenter
import foodorder.FoodOrderView
import javax.inject.Inject

class PaymentFoodOrderFragment : BasePaymentFragment<FoodOrderPresenter>(), FoodOrderView {

    @Inject
    override lateinit var presenter: FoodOrderPresenter

    // кэширование view
    private val viewCache3 = mutableMapOf<Int, View>()

    override fun findViewCached(viewID: Int): View? {
        // Returns the cached view if there is one; otherwise searches the current root view and
        // caches only a non-null result, so a missing id is searched again on the next call, and
        // null is returned when the fragment has no view.
        return viewCache3[viewID] ?: view
            ?.findViewById<View>(viewID)
            ?.also { viewCache3[viewID] = it }
    }

    fun clearFindViewByIdCache() {
        // Cached views belong to a single view hierarchy, so they must be dropped before a
        // recreated hierarchy is used.
        viewCache3.clear()
    }

    override fun injectDependencies(component: AppComponent) {
        component.inject(this)
    }

    override fun getLayoutId() = R.layout.f_payment_food_order

    private val tag = PaymentFoodOrderFragment::class.java.simpleName
    private val orderItemsAdapter: ConcessionAdapter by lazy { ConcessionAdapter() }

    override fun showOrderInfo(ticket: OrderItem, order: Order, orderItems: List<VelbeZaItem>) {
        // Matches the order's cinemaVistaId against each cinema's vistaApiId; if none matches, the
        // name is null and the text view is given null.
        val cinemaName = dataSource.cinemas.find { it.vistaApiId == order.cinemaVistaId }?.name
        (findViewCached(ViewIds.ticket_cinema_name) as TextView).text = cinemaName
        (findViewCached(ViewIds.rowV) as TextView).text = ticket.row
        (findViewCached(ViewIds.seatV) as TextView).text = ticket.seat
        (findViewCached(ViewIds.hallV) as TextView).text = ticket.screenNum.toString()

        (findViewCached(ViewIds.cookingTime) as TextView).text = getString(R.string.time_min,  orderItems.map { it.prepareTime }.maxOrNull().toString())

        // The adapter receives the new items and is attached with a fresh layout manager on every
        // call, so repeated calls replace the list rather than add to it.
        with(orderItemsAdapter) {
            setItems(orderItems)
            (findViewCached(ViewIds.orderList) as RecyclerView).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = orderItemsAdapter
            }
        }

        // Each priceInOrder is converted with toInt() before it is added, so the total is an
        // integer sum of the per-item values.
        val totalPrice = orderItems.sumBy { it.priceInOrder.toInt() }
        (findViewCached(ViewIds.totalSum) as AppCompatTextView).text = getString(R.string.price, totalPrice)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after the base class has torn down the view, so no stale view survives into the
        // next onCreateView.
        clearFindViewByIdCache()
    }

    companion object PaymentFoodOrderFragmentFactory {
        fun createInstance(): PaymentFoodOrderFragment {
            val fragment = PaymentFoodOrderFragment()
            fragment.arguments = Bundle().apply {
                // Sets a boolean argument under this key to true; it is the only argument the
                // fragment is given.
                putBoolean("KEY_ARG_NEED_LOAD_PAYMENT_INFO", true)
            }
            return fragment
        }
    }
}
