package ui

import android.content.Context

/** The app's notifications, made by the graph (AppModule.getNotificationHelper); nothing asks it for one yet. */
class NotificationHelper(context: Context)
