/*
 * Shows discounts as rows of a RecyclerView, each row inflated from li_discount_preview and filled
 * with the title, subtitle and image. setDiscounts replaces the whole list and redraws every row.
 * Tapping a row passes its discount to the callback given to the constructor.
 */
package app.discounts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.brinovan.multiplex.R
import com.brinovan.multiplex.network.api_client.MultiplexApiClient
import com.brinovan.multiplex.network.models.info.Discount
import com.brinovan.multiplex.R.id as ViewIds
import app.ui.PosterLoader
import app.extensions.setOnClick as onClick

class DiscountAdapter(val clickListener: (Discount) -> Unit) : RecyclerView.Adapter<DiscountAdapter.DiscountViewHolder>() {
    /**
     * Kept by the adapter; setDiscounts copies the entries in, so later changes to the caller's
     * list do not show up here.
     */
    private val discounts = mutableListOf<Discount>()

    override fun onBindViewHolder(holder: DiscountViewHolder, position: Int) {
        holder.bind(discounts[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiscountViewHolder {
        val v = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.li_discount_preview, parent, false)
        return DiscountViewHolder(v)
    }

    fun setDiscounts(discountList: List<Discount>) {
        discounts.clear()
        discounts.addAll(discountList)
        // No diff is computed, so every visible row is rebound after any change.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = discounts.size

    /**
     * Each position becomes its own view type, so a holder is only reused for the same position;
     * onCreateViewHolder ignores the type and inflates the same layout for all of them.
     */
    override fun getItemViewType(position: Int): Int = position

    inner class DiscountViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(discount: Discount) {
            itemView.findViewById<TextView>(ViewIds.tv_discount_title).text = discount.title
            itemView.findViewById<TextView>(ViewIds.tv_discount_subtitle).text = discount.subtitle
            // The image path is appended to the base URL exactly as given, with no separator
            // added.
            PosterLoader().loadPosterErrorOnly(itemView.findViewById<AppCompatImageView>(ViewIds.imv_discount), MultiplexApiClient.getBaseUrl() + discount.imageUrl)
            // The listener is set again on every bind, so a reused row reports the discount it
            // currently shows.
            itemView.onClick {
                clickListener(discount)
            }
        }
    }
}
