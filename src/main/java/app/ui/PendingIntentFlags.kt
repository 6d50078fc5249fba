/*
 * Returns FLAG_UPDATE_CURRENT, adding FLAG_MUTABLE from API 31, where an explicit mutability flag
 * is required.
 */
package app.ui

import android.app.PendingIntent
import android.os.Build

object PendingIntentFlags {
    fun getPendingIntentFlags(): Int =
        if (Build.VERSION.SDK_INT > 30) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        } else PendingIntent.FLAG_UPDATE_CURRENT
}
