/*
 * Shows an order's food and bar items, one row each with title, count and price. setItems replaces
 * the whole list with a copy of the given one and redraws every row.
 */
package concessions

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brinovan.multiplex.R
import com.brinovan.multiplex.models.interfaces.UIConcession
import com.brinovan.multiplex.R.id as ViewIds

/** The food and bar items of an order: title, count and price. */
class ConcessionAdapter : RecyclerView.Adapter<ConcessionAdapter.ConcessionViewHolder>() {

    private val items = ArrayList<UIConcession>()

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<UIConcession>) {
        items.clear()
        // The items are copied, so later changes to the caller's list do not show until setItems
        // is called again.
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ConcessionViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.li_bar_item_in_order, parent, false)
    )

    override fun onBindViewHolder(holder: ConcessionViewHolder, position: Int) {
        holder.bind(items[position])
    }

    class ConcessionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(item: UIConcession) {
            itemView.findViewById<TextView>(ViewIds.tvTitle).text = item.itemTitle
            itemView.findViewById<TextView>(ViewIds.tvCount).text = item.countInOrder.toString()
            // The price text is the R.string.price format filled with priceInOrder as a string.
            itemView.findViewById<TextView>(ViewIds.tvPrice).text =
                itemView.context.getString(R.string.price, item.priceInOrder.toString())
        }
    }
}
