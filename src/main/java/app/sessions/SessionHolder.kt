/*
 * Binds one session row. It switches between the sold-out label and the attribute list, colours
 * the start time by whether booking is possible, and wires the click. Booking needs both seats
 * left and a DateUtil minute difference of at most 20 between the current Kiev time and the show
 * time. Clicking a bookable row fills the BookingDraft with the cinema id, session, film and
 * sibling sessions, then asks the listener to open the seat schema.
 */
package app.sessions

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.booking.BookingDraft
import app.ui.DateUtil
import com.brinovan.multiplex.R
import com.brinovan.multiplex.network.models.info.Film
import com.brinovan.multiplex.network.models.info.Session
import listener.ViewStateListener
import java.text.ParseException
import java.util.Calendar
import java.util.concurrent.TimeUnit

class SessionHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun bind(
        session: Session,
        listener: ViewStateListener,
        bufferManager: BookingDraft,
        cinemaId: String,
        film: Film,
        sessions: List<Session>
    ) {
        if (session.seatsAvailable != 0) {
            itemView.findViewById<TextView>(R.id.free_seat).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.attr).visibility = View.VISIBLE
        } else {
            itemView.findViewById<TextView>(R.id.free_seat).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.attr).visibility = View.GONE
        }

        val selectedTimeCalendar = Calendar.getInstance()

        val curDate = DateUtil.currentKievDate()
        try {
            selectedTimeCalendar.time = DateUtil.parseKievDate(session.showTime)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        val diffTime = DateUtil.diffTime(curDate, selectedTimeCalendar.time, TimeUnit.MINUTES)
        // This is set only while binding; the click listener reads the captured value, so it
        // reflects the state at bind time.
        var available = false
        // the session can be booked only while the time difference is at most 20 minutes
        if (diffTime <= 20) {
            if (session.seatsAvailable != 0) {
                itemView.isEnabled = true
                itemView.findViewById<TextView>(R.id.time)
                        .setTextColor(itemView.resources.getColor(R.color.primary_text_color))
                available = true
            } else {
                itemView.findViewById<TextView>(R.id.time)
                        .setTextColor(itemView.resources.getColor(R.color.white_gray))
            }
        } else {
            itemView.findViewById<TextView>(R.id.time).setTextColor(itemView.resources.getColor(R.color.white_gray))
        }

        itemView.findViewById<TextView>(R.id.time).text = DateUtil.formatCalendarTime(selectedTimeCalendar)

        // Attribute names are joined one per line, and only when seats remain, which matches when
        // the attr view is visible.
        if (session.seatsAvailable > 0) {
            itemView.findViewById<TextView>(R.id.attr).text =
                    session.notNullAttribute.joinToString("\n") { it.name }
        }

        itemView.setOnClickListener {
            if (session.seatsAvailable != 0) {
                if (available) {
                    bufferManager.title = cinemaId
                    bufferManager.selectedSession = session
                    bufferManager.selectedFilm = film
                    bufferManager.replaceSecondarySessions(sessions)
                    listener.openSchema()
                } else {
                    // A row that has seats but fails the time check is disabled on click, and the
                    // listener is told to finish.
                    itemView.isEnabled = false
                    listener.onFinish()
                }
            } else {
                // Sold-out rows ask the listener to refresh instead of booking.
                listener.onUpdate()
            }
        }
    }
}
