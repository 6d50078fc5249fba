package app.velbeza

import com.brinovan.multiplex.models.in_seat_delivery.VelbeZaItem
import com.brinovan.multiplex.models.in_seat_delivery.VelbeZaTab

/**
 * Contract for the bar concession screen.
 */
interface VelbeZaView {

    /**
     * Receives the tabs from the bar menu response.
     */
    fun showTabs(tabs: List<VelbeZaTab>)

    /**
     * messageRes is a string resource id.
     */
    fun showError(messageRes: Int)

    // Replace the list of selected items shown in the order panel.
    fun showItems(items: List<VelbeZaItem>)

    /**
     * Sum of priceInCents × quantity over the selected items, for example 2 × 350 + 500 = 1200.
     */
    fun showTotal(priceInCents: Long)

    // Called when a menu fetch starts or finishes.
    // @param isRefreshing true while waiting for the menu response.
    fun changeRefreshState(isRefreshing: Boolean)

    // Called after an item has been removed from the order.
    fun removeItem(selected: VelbeZaItem)

    // Called when order submission starts.
    fun showSubmitRefresh()
    // Order accepted by the server.
    fun onSubmitComplete()
    // Called when order submission ends, with or without an error.
    fun onSubmitEnded()
}
