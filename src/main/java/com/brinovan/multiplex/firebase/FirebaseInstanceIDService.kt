/*
 * Turns incoming push messages into a notification that opens the splash screen, and keeps the
 * device token registered with the backend. Messages that carry es_interaction_id open the splash
 * with that id and an optional link, and report a DELIVERED status when a saved token exists. All
 * other messages give a tickets-on-sale notice built from the title, with cinema and film ids for
 * the splash screen. onCreate injects the dependencies and reads the channel strings before any
 * message is handled. onNewToken saves the new token and registers it when the user is authorized.
 */
package com.brinovan.multiplex.firebase

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.ui.AppPreferences
import app.logging.FileLogger
import app.ui.PendingIntentFlags
import app.ui.applySchedulers
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.brinovan.multiplex.MultiplexApp
import com.brinovan.multiplex.R
import com.brinovan.multiplex.network.ApiService
import com.brinovan.multiplex.spash.SplashActivity
import java.util.Locale
import javax.inject.Inject

class FirebaseInstanceIDService : FirebaseMessagingService() {

    private val tag = FirebaseInstanceIDService::class.java.simpleName

    /**
     * Set in onCreate; reading it earlier throws.
     */
    private lateinit var channelId: String

    private lateinit var channelName: String

    /**
     * Fetched from the system on every access.
     */
    private val notificationManager: NotificationManager
        get() = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    @Inject
    lateinit var apiService: ApiService

    @Inject
    lateinit var appPreferences: AppPreferences

    private fun createSplashIntent(cinemaId: String, filmId: String): PendingIntent {
        val intent = Intent(this, SplashActivity::class.java).apply {
            putExtra("CINEMA_ID", cinemaId)
            putExtra("FILM_ID", filmId)
        }
        // Both builders use request code 505 for the same activity. Intents that differ only in
        // extras match one PendingIntent, so how an earlier intent's extras are treated depends on
        // the flags returned by getPendingIntentFlags.
        val requestId = 505
        return PendingIntent.getActivity(this, requestId, intent, PendingIntentFlags.getPendingIntentFlags())
    }

    private fun createNotificationIntent(esputnikId: String, link: String?): PendingIntent {
        val intent = Intent(this, SplashActivity::class.java).apply {
            putExtra("ESPUTNIK_NOTIFICATION_ID", esputnikId)
            // The link extra is added only for a non-null link; an empty link is still added.
            link?.run {
                putExtra("esputnik_link", this)
            }
        }
        val requestId = 505
        return PendingIntent.getActivity(this, requestId, intent, PendingIntentFlags.getPendingIntentFlags())
    }

    override fun onCreate() {
        super.onCreate()

        MultiplexApp.getAppComponent().inject(this)
        channelId = getString(R.string.def_notification_channel_id)
        channelName = getString(R.string.def_notification_channel_name)
        // Notification channels exist only from Android O on; below that the builder ignores
        // channelId.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId,
                channelName, NotificationManager.IMPORTANCE_HIGH
            )
            channel.enableLights(true)
            channel.lightColor = Color.RED
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            notificationManager.createNotificationChannel(channel)
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        FileLogger.log(tag, "onMessageReceived: ${remoteMessage.data}")

        // Missing keys become empty strings. es_link_raw stays nullable, so its extra can be left
        // out.
        val filmId = remoteMessage.data["film_id"]
                ?: ""
        val title = remoteMessage.data["title"]
                ?: ""
        val cinemaId = remoteMessage.data["cinema_id"]
                ?: ""
        val esputnikInteractionId = remoteMessage.data["es_interaction_id"]
                ?: ""
        val esputnikTitle = remoteMessage.data["es_title"]
                ?: ""
        var esputnikContent = remoteMessage.data["es_content"]
                ?: ""
        val esputnikLink = remoteMessage.data["es_link_raw"]

        val pendingIntent: PendingIntent
        val contentTitle: String
        val contentText: String

        // The branch is chosen by the interaction id alone. Data {es_interaction_id: "42"} takes
        // the first branch. Data {title: "X", film_id: "7", cinema_id: "3"} has an empty id, so it
        // takes the second, with the text "X - " followed by the tickets_on_sale_ready string.
        if (esputnikInteractionId.isNotEmpty()) {
            pendingIntent = createNotificationIntent(esputnikInteractionId, esputnikLink)
            contentTitle = esputnikTitle
            contentText = esputnikContent
            // Inside apply, this is the saved token; with no token, no status is sent.
            appPreferences.getSavedToken()?.apply {
                apiService.updateNotificationStatus(
                    this, esputnikInteractionId,
                    ApiService.ESputnikNotificationStatus.Status2.DELIVERED
                )
                    .applySchedulers()
                    .subscribe({
                        Log.d(
                            tag,
                            "updateESputnikNotificationStatus: id - $esputnikInteractionId, DELIVERED"
                        )
                    }, {
                        Log.e(
                            tag,
                            "Error: updateESputnikNotificationStatus: id - $esputnikInteractionId, DELIVERED || ${it.message}"
                        )
                    })
            }
        } else {
            contentTitle = getString(R.string.app_name)
            // With no title in the data, the text starts with " - ".
            contentText = "$title - ${getString(R.string.tickets_on_sale_ready)}"
            pendingIntent = createSplashIntent(cinemaId, filmId)
        }

        // Auto-cancel removes the notification once it is tapped.
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.ic_logo_redesign)
            .setStyle(NotificationCompat.BigTextStyle().bigText(contentText))
            .setAutoCancel(true)
            .setColor(ContextCompat.getColor(this, R.color.appColorAccent))
            .setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher))
            .setContentTitle(contentTitle)
            .setContentText(contentText)
            .setContentIntent(pendingIntent)

        FileLogger.log(tag, "Show notification: title: $contentTitle, text: $contentText")
        val manager = NotificationManagerCompat.from(this)
        // The fixed id 0 makes each new notification replace any earlier one that is still shown.
        manager.notify(0, notificationBuilder.build())
    }

    @SuppressLint("CheckResult")
    override fun onNewToken(token: String) {
        // The token is saved before the authorization check, so it is stored even for users who
        // are not authorized.
        appPreferences.saveToken(token)
        if (appPreferences.isAuthorized()) {
            appPreferences.getSavedToken()?.apply {
                // Sends the saved token along with the device manufacturer and the default locale,
                // for example "en_US".
                apiService.registerDeviceToken(
                    this, Build.MANUFACTURER,
                    Locale.getDefault().toString()
                )
                    .subscribe({
                        Log.d(tag, "Send ESputnikDeviceToken-> Success.")
                    }, {
                        Log.e(tag, "Send ESputnikDeviceToken-> Error:${it.message}.")
                    })
            }
        }
    }

    companion object
}
