/*
 * Shows one discount as a list. Position 0 is a header drawn from the whole discount, and each
 * later position is one of its films, bound with the selection listener and poster loader.
 * setDiscount replaces the data and redraws every row; until it runs the list is empty.
 */
package adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cinema.ui.DiscountHeaderView
import app.cinema.ui.FilmItemView2
import app.ui.PosterLoader
import com.brinovan.multiplex.network.models.info.Discount
import listener.FilmSelectionListener

/** A discount's details: its header, then one row per film it applies to. */
class DiscountAdapter(
    private val context: Context,
    private val listener: FilmSelectionListener,
    private val posterUtil: PosterLoader
) : RecyclerView.Adapter<DiscountAdapter.ItemViewHolder>() {

    private var discount: Discount? = null

    fun setDiscount(discount: Discount) {
        this.discount = discount
        notifyDataSetChanged()
    }

    /**
     * With 3 films the count is 4, one header plus each film; with no discount set it is 0.
     */
    override fun getItemCount(): Int = discount?.let { it.films.size + 1 } ?: 0

    override fun getItemViewType(position: Int): Int = if (position == 0) TYPE_HEADER else TYPE_FILM

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(if (viewType == TYPE_HEADER) DiscountHeaderView(context) else FilmItemView2(context))

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // Returns early when bound before any discount is set.
        val discount = discount ?: return
        // Rows are told apart by the view class made in onCreateViewHolder, and position p shows
        // film p - 1 (position 1 is films[0]).
        when (val view = holder.itemView) {
            is DiscountHeaderView -> view.setData(discount)
            is FilmItemView2 -> view.bind(discount.films[position - 1], listener, posterUtil)
        }
    }

    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view)

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_FILM = 1
    }
}
