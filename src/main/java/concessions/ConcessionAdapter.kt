package concessions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.brinovan.multiplex.R.id as ViewIds

import com.brinovan.multiplex.R
import com.brinovan.multiplex.models.interfaces.UIConcession

/**
 * The bar items of an order: title, count and price.
 */
class ConcessionAdapter : RecyclerView.Adapter<ConcessionAdapter.ConcessionViewHolder>() {

    private val items = mutableListOf<UIConcession>()

    fun setItems(items: List<UIConcession>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConcessionViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.li_bar_item_in_order, parent, false)
        return ConcessionViewHolder(view)
    }

    override fun onBindViewHolder(holder: ConcessionViewHolder, position: Int) {
        holder.bind(items[position])
    }

    class ConcessionViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(item: UIConcession) {
            itemView.findViewById<TextView>(ViewIds.tvTitle).text = item.itemTitle
            itemView.findViewById<TextView>(ViewIds.tvCount).text = "${item.countInOrder}"
            itemView.findViewById<TextView>(ViewIds.tvPrice).text =
                itemView.context.getString(R.string.price, item.priceInOrder)
        }
    }
}
