package app.logging

import android.content.Context
import java.io.File
import java.io.FileOutputStream
import java.io.PrintWriter
import java.util.Date
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Lightweight file-based logger for the app.
 * Each [log] call appends a timestamped line to samplecinema_logs.txt.
 *
 * Log file: internal storage, files dir → samplecinema_logs.txt.
 * Key calls:
 *  initialize(context)  — open or create the log file; it is overwritten once it reaches 3 MB.
 *  log(tag, msg)        — write one timestamped line; no-op if the logger is not initialized.
 *  logError(tag, msg)   — same, but tag is automatically prefixed with "[Error] ".
 *  shutdown()           — close the log file.
 *  createLoggingInterceptor() — OkHttp logging interceptor that writes through [log].
 */
class FileLogger private constructor(stream: FileOutputStream) {
    /**
     * autoFlush is true, so every println reaches the file without waiting for close.
     */
    private val writer: PrintWriter = PrintWriter(stream, true)
    private val lock = Any()

    private fun write(line: String) {
        // One shared lock keeps lines from different threads from interleaving.
        synchronized(lock) {
            try {
                writer.println(line)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun close() {
        writer.close()
    }

    companion object {
        private var instance: FileLogger? = null

        fun getLogFile(context: Context): File =
            File(context.filesDir, "samplecinema_logs.txt")

        fun initialize(context: Context) {
            val file = getLogFile(context)
            // Appends while the file is under 3 * 1024 * 1024 = 3,145,728 bytes; otherwise the
            // stream truncates it. A missing file has length 0, so it is created.
            val append = file.length() < 3 * 1024 * 1024
            instance = FileLogger(FileOutputStream(file, append))
        }

        fun shutdown() {
            // Does nothing when initialize has never run.
            instance?.close()
        }

        fun log(tag: String, message: String) {
            val timestamp = Date().formatTimestamp()
            // Line format is "<timestamp>_<tag>: <message>", with the timestamp from
            // formatTimestamp.
            val line = "${timestamp}_$tag: $message"
            // The line is dropped when initialize has not run.
            instance?.write(line)
        }

        fun logError(tag: String, message: String) {
            log("[Error] $tag", message)
        }

        fun createLoggingInterceptor(): HttpLoggingInterceptor {
            val interceptor = HttpLoggingInterceptor(HttpLoggingInterceptor.Logger { message ->
                // Tag each log line with the simple class name of the interceptor.
                log(HttpLoggingInterceptor::class.java.simpleName, message)
            })
            // BASIC logs only request and response lines, without headers or bodies.
            interceptor.level = HttpLoggingInterceptor.Level.BASIC
            return interceptor
        }
    }
}
