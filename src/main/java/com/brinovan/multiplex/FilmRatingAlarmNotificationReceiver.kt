/*
 * On an alarm, builds a notification titled with the film; tapping it opens the main screen with
 * all of the alarm's extras. Nothing is shown when the order id is missing.
 */
package com.brinovan.multiplex

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.orders.repository.OrderStore
import app.ui.PendingIntentFlags
import com.brinovan.multiplex.main.MainActivity
import javax.inject.Inject

/**
 * The alarm that [app.ui.OrderMapper.createAlarmIntent] sets for a seen film: a notification that opens
 * the main screen with the order's extras, where the film is rated.
 */
class FilmRatingAlarmNotificationReceiver : BroadcastReceiver() {

    @Inject
    lateinit var orderStore: OrderStore

    override fun onReceive(context: Context, intent: Intent) {
        // This runs before the order id check, so it happens for every alarm received.
        MultiplexApp.getAppComponent().ratingFactory().create().onRatingAlarm(this)
        val orderId = intent.getStringExtra("key_order_id") ?: return
        // putExtras copies every extra of the alarm intent, so the main screen gets key_order_id,
        // key_film_title and any others.
        val mainIntent = Intent(context, MainActivity::class.java).putExtras(intent)
        // The request code is the order id's hash, so each order keeps its own pending intent
        // instead of sharing one that differs only in extras.
        val pendingIntent = PendingIntent.getActivity(
            context, orderId.hashCode(), mainIntent, PendingIntentFlags.getPendingIntentFlags()
        )
        val channelId = context.getString(R.string.def_notification_channel_id)
        // From Android O a notification needs a channel, and calling this again with the same id
        // on later alarms does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(
                NotificationChannel(
                    channelId,
                    context.getString(R.string.def_notification_channel_name),
                    NotificationManager.IMPORTANCE_HIGH
                )
            )
        }
        val notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_logo_redesign)
            .setContentTitle(intent.getStringExtra("key_film_title").orEmpty())
            .setContentText(context.getString(R.string.rate_the_film))
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .build()
        // Using the same hash as the id means a later alarm for the same order replaces its
        // notification instead of adding another.
        NotificationManagerCompat.from(context).notify(orderId.hashCode(), notification)
    }
}
