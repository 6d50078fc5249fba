package app.velbeza

import app.base.BasePresenter
import com.brinovan.multiplex.bar.bar_menu.common.BarMenuAdapter
import com.brinovan.multiplex.models.in_seat_delivery.VelbeZaItem

/**
 * Contract between [VelbeZaView] and [VelbeZaPresenterImpl].
 */
interface VelbeZaPresenter : BasePresenter<VelbeZaView>, BarMenuAdapter.BarMenuListener {

    // Whether a menu fetch is currently in-flight.
    val isRefreshing: Boolean

    // Fetches the bar menu from the server.
    fun load()

    // Sends the selected items as an in-seat delivery order.
    fun submitOrder()

    // Clears the "age gate confirmed" flag.
    fun reset()

    // Drops the item from the order entirely.
    fun removeItem2(item: VelbeZaItem)
}
