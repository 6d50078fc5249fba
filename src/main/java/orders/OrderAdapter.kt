/*
 * Lists the chosen bar dishes. Each row shows the dish's name, a count and a total price taken
 * from the VelbeZaPresenter, plus a remove button that hands the dish to the presenter. setItems
 * replaces the whole list and redraws it. Counts are read at bind time, so a change in the
 * presenter shows only after the rows are bound again.
 */
package orders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.velbeza.VelbeZaPresenter
import com.brinovan.multiplex.R.id as ViewIds

import com.brinovan.multiplex.R
import com.brinovan.multiplex.models.in_seat_delivery.VelbeZaItem

/**
 * The dishes picked on the bar menu, each with its count, price and a remove button.
 */
class OrderAdapter : RecyclerView.Adapter<OrderAdapter.OrderViewHolder>() {

    private val items = mutableListOf<VelbeZaItem>()

    private var presenter: VelbeZaPresenter? = null

    fun setPresenter(presenter: VelbeZaPresenter?) {
        this.presenter = presenter
    }

    fun setItems(items: List<VelbeZaItem>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.li_order_item, parent, false)
        return OrderViewHolder(view)
    }

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class OrderViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(item: VelbeZaItem) {
            // With no presenter set, the count is 0, so the row shows zero both as its count and
            // its price.
            val count = presenter?.getCount(item) ?: 0
            itemView.findViewById<TextView>(ViewIds.tvOrderItemTitle).text = item.itemName
            itemView.findViewById<TextView>(ViewIds.tvOrderItemCountPrice).text =
                String.format(
                    itemView.context.getString(R.string.order_item_count_price),
                    count,
                    itemView.context.getString(R.string.price, item.priceInCents * count / 100)
                )
            itemView.findViewById<ImageView>(ViewIds.removeOrderItem).setOnClickListener {
                // Removal goes through the presenter alone. This list changes only when setItems
                // is called again.
                presenter?.removeItem2(item)
            }
        }
    }
}
