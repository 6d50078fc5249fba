/*
 * Lists the bar items of an order as cards, followed by one card summing up the tickets. Blank
 * cards pad the list so that at least three rows show. Counts and line totals are read from the
 * shared BookingDraft at bind time. A tap on a card's remove icon goes to onItemRemoved, and the
 * adapter's list changes only when setItems is called again.
 */
package app.bar

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import app.booking.BookingDraft
import app.extensions.setOnClick as setClickListener
import com.brinovan.multiplex.R.id as ViewIds

import com.brinovan.multiplex.R
import com.brinovan.multiplex.models.BarItem

class OrderItemsAdapter(
    val bufferManager: BookingDraft,
    val ticketsCount: Int,
    val ticketsPrice: String,
    val onItemRemoved: (BarItem) -> Unit
) : RecyclerView.Adapter<OrderItemsAdapter.OrderItemViewHolder>() {

    private val items = mutableListOf<BarItem>()

    /**
     * Evaluates to three, the smallest row count that getItemCount returns.
     */
    private val minItems = 4 - 1

    /**
     * Rows below items.size are items, the row at items.size is the tickets card, and any later
     * rows are blank. The first branch covers an empty list, where position 0 equals items.size
     * anyway.
     */
    override fun onBindViewHolder(holder: OrderItemViewHolder, position: Int) {
        if (position == 0 && items.size == 0) {
            holder.bindHeader()
        } else if (position < items.size) {
            holder.bindItem(items[position])
        } else if (position == items.size) {
            holder.bindHeader()
        } else {
            holder.bindEmpty()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderItemViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_order_item_card, parent, false)
        return OrderItemViewHolder(view)
    }

    fun setItems(set: List<BarItem>) {
        items.clear()
        items.addAll(set)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        var index = items.size
        // Two or more items give one row per item plus the tickets card, and fewer give three
        // rows. Example: one item yields the item, the tickets card and one blank card.
        return if (index >= minItems - 1) items.size + 1 else minItems
    }

    inner class OrderItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bindItem(item: BarItem) {
            val count = bufferManager.getBarItemCount(item)
            // The line total is the unit price times the count, divided by 100 in integer
            // arithmetic. For example, 250 cents times 3 gives 7.
            val priceInCents = item.priceInCents * count / 100
            itemView.findViewById<CardView>(ViewIds.info_container).visibility = View.VISIBLE
            itemView.findViewById<TextView>(ViewIds.tv_title).text = item.description
            itemView.findViewById<TextView>(ViewIds.tv_count_price).text =
                String.format(
                    itemView.context.getString(R.string.order_item_count_price),
                    count,
                    priceInCents
                )

            itemView.findViewById<AppCompatImageView>(ViewIds.imv_remove).visibility = View.VISIBLE
            itemView.findViewById<AppCompatImageView>(ViewIds.imv_remove).setClickListener {

                onItemRemoved(item)
            }
        }

        /**
         * Hides the card and the remove icon, because a recycled holder may still show them from
         * an earlier item.
         */
        fun bindEmpty() {
            itemView.findViewById<CardView>(ViewIds.info_container).visibility = View.GONE
            itemView.findViewById<AppCompatImageView>(ViewIds.imv_remove).visibility = View.GONE
        }

        fun bindHeader() {
            itemView.findViewById<CardView>(ViewIds.info_container).visibility = View.VISIBLE
            itemView.findViewById<TextView>(ViewIds.tv_title).text =
                itemView.resources.getString(R.string.tickets_and_bar)
            itemView.findViewById<TextView>(ViewIds.tv_count_price).text =
                String.format(
                    itemView.context.getString(R.string.order_item_count_price),
                    ticketsCount,
                    ticketsPrice
                )
            itemView.findViewById<AppCompatImageView>(ViewIds.imv_remove).visibility = View.GONE
        }
    }
}
