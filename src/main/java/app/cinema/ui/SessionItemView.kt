/*
 * Tappable showtime slot that shows a session's time and attribute names, or a no-seats label when
 * seatsAvailable is zero. applyTimeStyle decides whether the slot is bookable from the minute gap
 * between now and the show time, and sets sessionEnabled and the text color. On a tap with seats
 * left, the style is recomputed first. An enabled slot then fills the shared BookingDraft and asks
 * the listener to open the seat schema; a disabled slot calls onFinish and a full one calls
 * onUpdate.
 */
package app.cinema.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.booking.BookingDraft
import app.cinema.ui.DateFormats.formatDate
import app.extensions.applyTextColor
import app.extensions.setOnClick
import app.ui.DateUtil
import com.brinovan.multiplex.R
import com.brinovan.multiplex.network.models.info.Film
import com.brinovan.multiplex.network.models.info.Session
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.i_session_item.view.*
import listener.ViewStateListener

/**
 * Тайм слот на экране покупки билетов
 */
class SessionItemView : FrameLayout {

    /**
     * Written only by applyTimeStyle and read on tap to choose between booking and onFinish.
     */
    var sessionEnabled = false

    constructor(context: Context) : super(context) {
        inflateLayout(context)
    }

    fun bindSession(session: Session, film: Film, listener: ViewStateListener, booking: BookingDraft) {
        val calendar = Calendar.getInstance()
        calendar.time = DateUtil.parseKievDate(session.showTime)
        applyTimeStyle(session, this)
        if (session.seatsAvailable != 0) {
            attr.visibility = View.VISIBLE
            free_seat.visibility = View.GONE
        } else {
            attr.visibility = View.GONE
            free_seat.visibility = View.VISIBLE
        }
        time.text = DateUtil.formatDate(calendar.time, DateUtil.TIME_FORMAT)
        // Attribute names are stacked one per line.
        attr.text = session.notNullAttribute.joinToString("\n") { it.name }

        container.setOnClick {
            if (session.seatsAvailable != 0) {
                // Re-evaluated on tap because time may have passed since binding, which can turn
                // an enabled slot into a disabled one.
                refreshTimeState(session, this)
                if (sessionEnabled) {
                    booking.title = session.cinema?.id ?: ""
                    booking.selectedSession = session
                    booking.selectedFilm = film
                    // Keeps only sessions whose show time, formatted as yyyy-MM-dd, equals the
                    // selected date.
                    booking.replaceSecondarySessions(booking.sessions.filter {
                        it.showTime.formatDate() == booking.selectedDate
                    })
                    listener.openSchema()
                }else{
                    isEnabled = false
                    listener.onFinish()
                }
            } else { //if session is full
                listener.onUpdate()
            }
        }
    }

    private fun inflateLayout(context: Context) = View.inflate(context, R.layout.i_session_item, this)

    companion object {
        internal fun refreshTimeState(session: Session, view: SessionItemView) {
            applyTimeStyle(session, view)
        }

        // diff is the minute value DateUtil.diffTime returns for now and the show time. The slot
        // is enabled only when diff is at most 20 and seats remain, so a diff of 20 enables it and
        // 21 does not. The fallthrough path sets sessionEnabled false but leaves isEnabled as it
        // was.
        private fun applyTimeStyle(session: Session, view: SessionItemView) {
            val calendar = Calendar.getInstance()
            val todayCalendar = DateUtil.currentKievDate()
            calendar.time = DateUtil.parseKievDate(session.showTime)
            val diff = DateUtil.diffTime(todayCalendar, calendar.time, TimeUnit.MINUTES)
            if (diff <= 20) {
                if (session.seatsAvailable != 0) {
                    view.isEnabled = true
                    view.sessionEnabled = true
                    view.time.applyTextColor(
                        ContextCompat.getColor(
                            view.context,
                            R.color.primary_text_color
                        )
                    )
                    return
                }
            }
            view.sessionEnabled = false
            view.time.applyTextColor(
                ContextCompat.getColor(view.context, R.color.white_gray)
            )
        }
    }
}
