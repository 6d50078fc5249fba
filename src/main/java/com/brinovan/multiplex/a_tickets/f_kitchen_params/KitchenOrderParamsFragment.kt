/*
 * Fills a kitchen order screen from the order held by dataSource: session details from its first
 * item, every item in a list, the cinema name, the booking number and a total price. The order and
 * its items are read through getters on each access, so the screen reflects whatever dataSource
 * holds when onViewCreated runs. Item rows are drawn by a lazily created ConcessionAdapter
 * attached to a vertical LinearLayoutManager.
 */
package com.brinovan.multiplex.a_tickets.f_kitchen_params

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.database.AppComponent
import app.ui.DateUtil
import com.brinovan.multiplex.R
import com.brinovan.multiplex.base.BaseFragment
import com.brinovan.multiplex.models.orders.Order
import com.brinovan.multiplex.models.orders.OrderItem
import concessions.ConcessionAdapter
import java.util.Locale
import com.brinovan.multiplex.R.id as ViewIds

class KitchenOrderParamsFragment : BaseFragment() {

    companion object {
        fun newInstance(): KitchenOrderParamsFragment {
            return KitchenOrderParamsFragment()
        }
    }

    override fun injectDependencies(component: AppComponent) {
        component.inject(this)
    }

    private val adapter by lazy { ConcessionAdapter() }

    private val order: Order?
        get() = dataSource.order

    /**
     * Falls back to an empty list when there is no order or it has no items, so the adapter shows
     * nothing and the total sums to 0.
     */
    private val orderItems: List<OrderItem>
        get() = order?.items ?: emptyList()

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Row, seat, hall, film and session date and time all come from the first item only. With
        // no items, these views keep their layout text.
        order?.items?.firstOrNull()?.let {
            requireView().findViewById<TextView>(ViewIds.rowV).text = it.row
            requireView().findViewById<TextView>(ViewIds.seatV).text = it.seat
            requireView().findViewById<TextView>(ViewIds.hallV).text = it.screenNum.toString()
            requireView().findViewById<TextView>(ViewIds.tvFilmName).text = it.filmInfo?.title
            val date = DateUtil.parseUtcDate(it.sessionDateTime, Locale.getDefault())
            requireView().findViewById<TextView>(ViewIds.ticket_date).text = DateUtil.formatDayMonthWeek(date, DateUtil.DAY_MONTH_WEEK_FORMAT, Locale.getDefault())
            requireView().findViewById<TextView>(ViewIds.ticket_time).text = DateUtil.formatDate(date, DateUtil.TIME_FORMAT)
        }
        adapter.setItems(orderItems)
        requireView().findViewById<RecyclerView>(ViewIds.orderList).let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = adapter
        }
        // Matches the order's cinemaVistaId against each cinema's vistaApiId. With no match or no
        // order, the text is set to null.
        requireView().findViewById<TextView>(ViewIds.ticket_cinema_name).text = dataSource.cinemas.firstOrNull { it.vistaApiId == order?.cinemaVistaId }?.name
        requireView().findViewById<TextView>(ViewIds.tvOrderNumber).text = order?.bookingNumber
        // Each item's priceInOrder is converted with toInt on its own before the values are
        // summed, and the sum fills the price string resource.
        requireView().findViewById<AppCompatTextView>(ViewIds.totalSum).text = getString(R.string.price, orderItems.sumBy { it.priceInOrder.toInt() })
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_kitchen_params
    }
}
