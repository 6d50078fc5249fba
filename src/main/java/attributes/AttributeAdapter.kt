/*
 * Keeps its own copy of the attributes and shows each one as a row with its name and description,
 * filled in bind as the RecyclerView asks for rows.
 */
package attributes

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brinovan.multiplex.R
import com.brinovan.multiplex.network.models.info.Attribute
import com.brinovan.multiplex.R.id as ViewIds

/** The formats of a film's sessions with what each one means. */
class AttributeAdapter : RecyclerView.Adapter<AttributeAdapter.AttributeViewHolder>() {

    private val items = ArrayList<Attribute>()

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<Attribute>) {
        // Clearing first makes each call replace the rows rather than add to them, so an empty
        // list leaves none. Because the items are copied, later changes to the caller's list do
        // not reach the adapter until it is submitted again.
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = AttributeViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_info_attribute, parent, false)
    )

    override fun onBindViewHolder(holder: AttributeViewHolder, position: Int) {
        holder.bind(items[position])
    }

    class AttributeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(attribute: Attribute) {
            itemView.findViewById<TextView>(ViewIds.info_attribute_title).text = attribute.name
            itemView.findViewById<TextView>(ViewIds.info_attribute_description).text = attribute.description
        }
    }
}
