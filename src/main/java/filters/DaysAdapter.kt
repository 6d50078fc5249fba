package filters

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.DateUtil
import com.brinovan.multiplex.R
import java.text.SimpleDateFormat
import java.util.Locale
import com.brinovan.multiplex.R.id as ViewIds

/** The row of days ("yyyy-MM-dd") that a film has sessions on; a tap selects one. */
class DaysAdapter : RecyclerView.Adapter<DaysAdapter.DayViewHolder>() {

    private val dates = ArrayList<String>()
    private var listener: DateSelectionListener? = null

    var selectedPosition = 0

    fun setOnDateSelectedListener(listener: DateSelectionListener) {
        this.listener = listener
    }

    /** Shows [dates]; returns the selected one. */
    @SuppressLint("NotifyDataSetChanged")
    fun updateDates(dates: Set<String>): String {
        this.dates.clear()
        this.dates.addAll(dates)
        if (selectedPosition >= this.dates.size) selectedPosition = 0
        notifyDataSetChanged()
        return getCurDate()
    }

    fun selectDate(date: String?) {
        val position = dates.indexOf(date)
        if (position >= 0) select(position)
    }

    fun getCurDate(): String = dates.getOrElse(selectedPosition) { "" }

    @SuppressLint("NotifyDataSetChanged")
    private fun select(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
        listener?.onDateSelected(dates[position])
    }

    override fun getItemCount() = dates.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = DayViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.i_sessions_day, parent, false)
    )

    override fun onBindViewHolder(holder: DayViewHolder, position: Int) {
        holder.bind(dates[position], position == selectedPosition)
    }

    inner class DayViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(date: String, selected: Boolean) {
            val day = DateUtil.ISO_DATE_FORMAT.parse(date)
            itemView.findViewById<TextView>(ViewIds.sessions_day_of_month).text =
                SimpleDateFormat("d", Locale.getDefault()).format(day)
            itemView.findViewById<TextView>(ViewIds.sessions_day_of_week).text =
                SimpleDateFormat("EE", Locale.getDefault()).format(day)

            val context = itemView.context
            val textColor = if (selected) ContextCompat.getColor(context, R.color.white) else Color.BLACK
            itemView.findViewById<TextView>(ViewIds.sessions_day_of_month).setTextColor(textColor)
            itemView.findViewById<TextView>(ViewIds.sessions_day_of_week).setTextColor(textColor)
            itemView.findViewById<CardView>(ViewIds.border).setCardBackgroundColor(ContextCompat.getColor(context,
                if (selected) R.color.appColorAccent else R.color.color_session_date_border))
            itemView.findViewById<CardView>(ViewIds.date_container).setCardBackgroundColor(ContextCompat.getColor(context,
                if (selected) R.color.appColorAccent else R.color.white))

            itemView.setOnClickListener { select(adapterPosition) }
        }
    }
}
