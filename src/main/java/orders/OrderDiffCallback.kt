/*
 * Compares two lists of orders for DiffUtil. Three ids decide whether two entries are the same
 * order. Five displayed fields decide whether that order's row needs redrawing.
 */
package orders

import androidx.recyclerview.widget.DiffUtil
import com.brinovan.multiplex.models.orders.Order

class OrderDiffCallback(
    private val old: List<Order>,
    private val new: List<Order>
) : DiffUtil.Callback() {

    /**
     * DiffUtil only asks this for pairs that areItemsTheSame matched. A change to paymentStatus
     * alone therefore becomes a change event, not a removal and an insert.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = (
        old[oldItemPosition].transactionNumber == new[newItemPosition].transactionNumber &&
        old[oldItemPosition].cardMask == new[newItemPosition].cardMask &&
        old[oldItemPosition].dateTime == new[newItemPosition].dateTime &&
        old[oldItemPosition].amount == new[newItemPosition].amount &&
        old[oldItemPosition].paymentStatus == new[newItemPosition].paymentStatus)

    /**
     * All three ids must match, so an order whose orderId differs counts as one removal plus one
     * insertion.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = (
        old[oldItemPosition].cinemaVistaId == new[newItemPosition].cinemaVistaId &&
        old[oldItemPosition].bookingNumber == new[newItemPosition].bookingNumber &&
        old[oldItemPosition].orderId == new[newItemPosition].orderId)

    override fun getNewListSize(): Int = new.size

    override fun getOldListSize(): Int = old.size
}
