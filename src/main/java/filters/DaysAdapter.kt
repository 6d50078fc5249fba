/*
 * Shows a row of day chips, each parsed from a "yyyy-MM-dd" key into its day of month and short
 * weekday, and tracks which chip is selected. updateDates replaces the days and resets the
 * selection to the first one. selectDate and a chip tap move the selection, redraw every chip and
 * tell the DateSelectionListener. getCurDate reads the selected key back.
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
import com.brinovan.multiplex.R
import java.text.SimpleDateFormat
import java.util.Locale
import com.brinovan.multiplex.R.id as ViewIds

/** The day chips ("yyyy-MM-dd" keys) above a film's or a cinema's sessions. */
class DaysAdapter : RecyclerView.Adapter<DaysAdapter.DayViewHolder>() {

    /**
     * Keeps the order in which the set passed to updateDates iterates, and each index here is a
     * chip position.
     */
    private val dates = mutableListOf<String>()
    private var listener: DateSelectionListener? = null

    /**
     * Index into dates of the highlighted chip. Every bind compares it with the holder's position.
     */
    var selectedPosition: Int = 0

    fun setOnDateSelectedListener(listener: DateSelectionListener) {
        this.listener = listener
    }

    /** Shows these days from the first one on; returns the first. */
    fun updateDates(days: Set<String>): String {
        dates.clear()
        dates.addAll(days)
        // Reset so that an index from the old list never points past the new one, e.g. position 5
        // after a switch to 3 days.
        selectedPosition = 0
        notifyDataSetChanged()
        // Throws NoSuchElementException on an empty set, after the list has already been cleared.
        return dates.first()
    }

    fun selectDate(date: String?) {
        // A date that is null or not in the list gives -1, so the call does nothing and the
        // listener is not called.
        val position = dates.indexOf(date)
        if (position < 0) return
        selectedPosition = position
        notifyDataSetChanged()
        listener?.onDateSelected(date)
    }

    /**
     * Gives an empty string when selectedPosition is out of range, e.g. while there are no days.
     */
    fun getCurDate(): String = dates.getOrElse(selectedPosition) { "" }

    override fun getItemCount() = dates.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        DayViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.i_sessions_day, parent, false))

    override fun onBindViewHolder(holder: DayViewHolder, position: Int) = holder.bind(dates[position])

    inner class DayViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(date: String) {
            // parse throws ParseException for a key not in yyyy-MM-dd form. The day and weekday
            // text follow the device's default locale.
            val day = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date)
            itemView.findViewById<TextView>(ViewIds.sessions_day_of_month).text = SimpleDateFormat("d", Locale.getDefault()).format(day)
            itemView.findViewById<TextView>(ViewIds.sessions_day_of_week).text = SimpleDateFormat("EE", Locale.getDefault()).format(day)

            // The selected chip gets an accent border and fill with white text, and the others get
            // black text on white with the border colour.
            val selected = selectedPosition == adapterPosition
            val textColor = if (selected) ContextCompat.getColor(itemView.context, R.color.white) else Color.BLACK
            itemView.findViewById<TextView>(ViewIds.sessions_day_of_month).setTextColor(textColor)
            itemView.findViewById<TextView>(ViewIds.sessions_day_of_week).setTextColor(textColor)
            itemView.findViewById<CardView>(ViewIds.border).setCardBackgroundColor(ContextCompat.getColor(itemView.context,
                if (selected) R.color.appColorAccent else R.color.color_session_date_border))
            itemView.findViewById<CardView>(ViewIds.date_container).setCardBackgroundColor(ContextCompat.getColor(itemView.context,
                if (selected) R.color.appColorAccent else R.color.white))

            itemView.setOnClickListener {
                // adapterPosition is read at tap time, so the tap follows the holder even if items
                // have shifted since it was bound.
                selectedPosition = adapterPosition
                // Full refresh so that the previously selected chip loses its highlight too.
                notifyDataSetChanged()
                listener?.onDateSelected(date)
            }
        }
    }
}
