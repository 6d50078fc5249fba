/*
 * Draws a chip strip that mirrors a ViewPager, with one chip per page titled by the pager
 * adapter's page titles. A page titled "Info" is drawn as an info button. The highlight follows
 * the pager rather than taps: tapping a chip only sets the pager's current item. The pager's
 * onPageSelected callback then moves selectedPosition, rebinds the old and new chips and calls
 * selectionListener. setPager must be called before any chips appear, since the count comes from
 * the pager's adapter.
 */
package filters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.brinovan.multiplex.R
import com.brinovan.multiplex.R.id as ViewIds

class PagerChipAdapter(
    val onInfoClickListener: () -> Unit
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var pager: ViewPager? = null

    /**
     * Detaches the listener from any earlier pager before attaching it to the new one, so only the
     * current pager drives the highlight. Passing null just detaches.
     */
    fun setPager(viewPager: ViewPager?) {
        pager?.removeOnPageChangeListener(pageChangeListener)
        pager = viewPager
        viewPager?.addOnPageChangeListener(pageChangeListener)
    }

    /**
     * Public callback that receives each newly selected page index; it does nothing by default.
     */
    var selectionListener: (Int) -> Unit = NoOpPageSelectListener

    /**
     * Starts at 0, and setPager does not change it; it moves only when the pager reports a
     * selected page.
     */
    private var selectedPosition: Int=0
    private var previousPosition: Int=0

    private val pageChangeListener = object: ViewPager.OnPageChangeListener {

        // Scroll progress and scroll state are ignored; only a completed page selection moves the
        // highlight.
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }

        override fun onPageScrollStateChanged(state: Int) {

        }

        override fun onPageSelected(position: Int) {
            handlePageChange(position)
        }

    }


    private fun handlePageChange(position: Int) {

        // Saving the old index first lets both affected chips be rebound. Selecting the same page
        // again notifies one item twice.
        previousPosition=selectedPosition
        setSelectedPosition(position)

        // redraw the previously and the newly selected chip
        notifyItemChanged(previousPosition)
        notifyItemChanged(selectedPosition)

    }

    private fun setSelectedPosition(
        position: Int
    ) {

        selectedPosition = position
        selectionListener(selectedPosition)
    }


    override fun getItemCount(): Int {
        // Zero while no pager, or no pager adapter, is set, so the strip stays empty.
        return pager?.adapter?.count ?: 0
    }

    override fun getItemViewType(position: Int): Int {

        for (type in ChipType.values()) {
            // A null pager, adapter or title becomes the string "null" through the nullable
            // toString. That matches no label, so it falls back to the ALL ordinal.
            if (type.label == pager?.adapter?.getPageTitle(position).toString()) return type.ordinal
        }

        return ChipType.ALL.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ChipViewHolder) holder.bind(pager?.adapter?.getPageTitle(position).toString())
        else if(holder is InfoViewHolder)holder.bind()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)

        // Only INFO gets the info layout; every other page uses the chip layout.
        return if(viewType== ChipType.INFO.ordinal){
            val view = inflater.inflate(R.layout.view_type_info,parent,false)
            InfoViewHolder(view)
        }else{
        val view = inflater.inflate(R.layout.view_type_chip, parent, false)
            ChipViewHolder(view)
        }

    }

    inner class ChipViewHolder(
        private val view: View
    ): RecyclerView.ViewHolder(view) {

        fun bind(type: String) {

            itemView.findViewById<TextView>(ViewIds.title).text = if (type== ChipType.ALL.label) view.context.getString(R.string.all) else type

            var textColor:Int
            var cardBorderColor:Int
            var cardContainerColor:Int

            // Highlighted chips get accent fill and border with white text; all others get a white
            // fill, the session-date border colour and black text.
            if (selectedPosition== adapterPosition){
                textColor = ContextCompat.getColor(itemView.context, R.color.white)
                cardBorderColor =ContextCompat.getColor(itemView.context, R.color.appColorAccent)
                cardContainerColor = ContextCompat.getColor(itemView.context, R.color.appColorAccent)
            }else{
                cardContainerColor=ContextCompat.getColor(itemView.context, R.color.white)
                cardBorderColor = ContextCompat.getColor(itemView.context, R.color.color_session_date_border)
                textColor = Color.BLACK
            }

            itemView.findViewById<TextView>(ViewIds.title).setTextColor(textColor)
            itemView.findViewById<CardView>(ViewIds.border).setCardBackgroundColor(cardBorderColor)
            itemView.findViewById<CardView>(ViewIds.container).setCardBackgroundColor(cardContainerColor)

            // Leaves selectedPosition alone; the highlight changes once the pager reports the new
            // page through onPageSelected.
            itemView.setOnClickListener{pager?.setCurrentItem(adapterPosition)}

        }

    }

    inner class InfoViewHolder(
        private val view: View
    ): RecyclerView.ViewHolder(view) {

        fun bind() {
            // Taps on the Info chip go to onInfoClickListener and leave the pager's page
            // unchanged.
            itemView.setOnClickListener{onInfoClickListener()}
        }

    }

    enum class ChipType(val label: String){
        ALL("All"),
        INFO("Info")
    }
}

/**
 * Default selection callback that does nothing, so selectionListener never needs a null check.
 */
private object NoOpPageSelectListener : Function1<Int, Unit> {
    override fun invoke(p1: Int) {}
}
