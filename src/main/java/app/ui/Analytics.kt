package app.ui

import android.os.Bundle
import android.util.Log
import app.logging.FileLogger

/** The app's analytics events, by name. Each is written to the log and the app's log file. */
object Analytics {

    private const val TAG = "Analytics"

    /** The same events, for the callers that reach them as `Analytics.events`. */
    val events: Analytics
        get() = this

    fun logEvent(name: String, params: Bundle? = null) {
        val line = if (params == null) name else "$name ${params.keySet().associateWith { params.get(it) }}"
        Log.i(TAG, line)
        FileLogger.log(TAG, line)
    }

    fun send(name: String) = logEvent(name)

    fun track(name: String) = logEvent(name)

    fun trackEvent(name: String) = logEvent(name)

    fun update(name: String) = logEvent(name)

    private var screen = ""

    /** The screen the user is on now: kept, and logged as a "screen_view" event. */
    fun setScreen(name: String) {
        screen = name
        logEvent("screen_view $name")
    }

    fun getScreen() = screen

    fun trackScreen(name: String) = setScreen(name)

    const val drawerScreen = "drawer_menu"

    const val feedbackScreen = "feedback"

    fun profileScreen() = "profile"

    fun resultScreen() = "game_result"

    fun scoreTableScreen() = "game_score_table"

    /** The film's description was opened or closed. */
    fun lastEvent() = "film_description"

    /** A ticket's QR code was opened (from the ticket). */
    fun currentEvent() = showQrEvent()

    fun currentValue() = showQrEvent()

    fun refundEvent() = "order_refund"

    fun shareEvent() = "share"

    fun shareClicked() = "share_clicked"

    fun shareBarOrderEvent() = "share_bar_order"

    fun shareTicketEvent() = "share_ticket"

    fun showQrEvent() = "show_qr"

    fun trailerEvent() = "trailer"

    fun authorizationEvent() = "authorization"

    fun pointButtonEvent() = "cinema_point_button"

    fun phoneButtonEvent() = "cinema_phone_button"
}
