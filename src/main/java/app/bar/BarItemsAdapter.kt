/*
 * Shows the bar items of a booking in a RecyclerView, with a header row in front of them when the
 * draft has a selected session. Item counts are not stored here: each row reads and changes them
 * through the shared BookingDraft. Every add or remove tap ends with Callbacks.onChanged so the
 * owner can react. The list stays empty until setItems fills it, so only the header, if any, shows
 * before then.
 */
package app.bar

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import app.booking.BookingDraft
import app.ui.PosterLoader
import com.brinovan.multiplex.R.id as ViewIds

import com.brinovan.multiplex.R
import com.brinovan.multiplex.models.BarItem
import com.brinovan.multiplex.network.models.info.Session

class BarItemsAdapter(
    private val bufferManager: BookingDraft,
    private val callbacks: Callbacks
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read once at construction. A null session means no header row, and the position math below
     * shifts by one only when it is non-null.
     */
    private var session: Session? = bufferManager.selectedSession

    private var items: MutableList<BarItem> = ArrayList()

    companion object {
        private const val TYPE_HEADER_ITEM = 0
        private const val TYPE_BAR_ITEM = 1
    }

    interface Callbacks {
        fun onChanged()
    }

    override fun getItemCount(): Int {
        // Example: three items with a session give four rows, with the header at position zero.
        return items.size + (if (session == null) 0 else 1)
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0 && session != null) TYPE_HEADER_ITEM else TYPE_BAR_ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderViewHolder) {
            holder.bind()
        } else if (holder is BarItemViewHolder) {
            // Subtracts the header offset, so with a session position 1 maps to items[0].
            holder.bind(items[position - if (session == null) 0 else 1])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_HEADER_ITEM -> {
                val v = inflater.inflate(R.layout.li_bar_list_header, parent, false)
                HeaderViewHolder(v)
            }
            TYPE_BAR_ITEM -> {
                val v = inflater.inflate(R.layout.li_bar_item, parent, false)
                BarItemViewHolder(v)
            }
            else -> throw NoSuchElementException()
        }
    }

    inner class HeaderViewHolder(private val headerView: View) : RecyclerView.ViewHolder(headerView) {

        fun bind() {
        }
    }

    inner class BarItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(item: BarItem) {
            itemView.findViewById<TextView>(ViewIds.tvBarItem).text = item.description
            itemView.findViewById<TextView>(ViewIds.tvBarItemPrice).text =
                String.format(
                    itemView.context.getString(R.string.price_bar_item),
                    (item.priceInCents / 100)
                )

            PosterLoader().loadPoster(
                itemView.findViewById<AppCompatImageView>(ViewIds.imvBarItem),
                "https://cdn.example/CDN/media/entity/get/ItemGraphic/${item.id}" + "?allowPlaceHolder=true"
            )

            showCount(item)

            // Increments the count in the draft and redraws this row's counter. It is passed to
            // onAddClick so the limit checks run before it.
            val addItemToOrder: (BarItem) -> Unit = {
                bufferManager.incrementBarItem(item)
                showCount(item)
            }

            itemView.findViewById<AppCompatImageView>(ViewIds.btnAddBarItem).setOnClickListener {
                onAddClick(item, addItemToOrder, it)
            }

            itemView.findViewById<AppCompatImageView>(ViewIds.btnRemoveBarItem)
                .setOnClickListener { onRemoveClick(item, this, it) }

        }

        /**
         * Adds a unit only within the limits. While at most eight distinct items are in the draft,
         * any item can go up to nine units. Beyond that, only items already in the order can be
         * added, and only below nine. Example: with nine distinct items, a new item at count 0 is
         * not added. onChanged fires even when nothing was added.
         */
        private fun onAddClick(item: BarItem, addItemToOrder: (BarItem) -> Unit, view: View) {
            val count = bufferManager.getBarItemCount(item)
            if (bufferManager.getDistinctBarItemCount() <= 8) {
                if (count < 9)
                    addItemToOrder(item)
            } else {
                if (count > 0 && count < 9)
                    addItemToOrder(item)
            }
            callbacks.onChanged()
        }

        /**
         * Decrements only when the count is above zero, so the count never goes negative.
         * onChanged fires either way.
         */
        private fun onRemoveClick(item: BarItem, holder: BarItemViewHolder, view: View) {
            if (bufferManager.getBarItemCount(item) > 0) {
                bufferManager.decrementBarItem(item)
                holder.showCount(item)
            }
            callbacks.onChanged()

        }
        /**
         * A zero count is drawn half-transparent to mark an item that is not in the order.
         */
        private fun showCount(item: BarItem) {
            val count = bufferManager.getBarItemCount(item)
            itemView.findViewById<TextView>(ViewIds.tvBarItemCount).text = "$count"
            itemView.findViewById<TextView>(ViewIds.tvBarItemCount).alpha = if (count == 0) 0.5f else 1f
        }
    }

    /**
     * Обновляем информацию об элементе.
     */
    fun refreshItem(barItem: BarItem) = notifyItemChanged(items.indexOf(barItem) + (if (session == null) 0 else 1))

    /**
     * Copies the given items into the adapter's own list and redraws every row.
     */
    fun setItems(items: Collection<BarItem>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }
}
