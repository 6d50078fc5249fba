/*
 * Handles a film rating alarm receiver, and Factory creates listener instances.
 */
package rating

import com.brinovan.multiplex.FilmRatingAlarmNotificationReceiver

interface RatingAlarmListener {
    fun onRatingAlarm(receiver: FilmRatingAlarmNotificationReceiver)

    interface Factory {
        fun create(): RatingAlarmListener
    }
}
