package app.logging

import android.util.Log

/** Writes to the system log and to the app's log file ([FileLogger]). */
object Logger {

    @JvmStatic
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
        FileLogger.log(tag, message)
    }

    @JvmStatic
    fun error(tag: String, message: String) {
        Log.e(tag, message)
        FileLogger.logError(tag, message)
    }
}
