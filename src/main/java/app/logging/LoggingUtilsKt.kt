/*
 * Formats dates as FileLogger timestamps and copies a Bundle's entries into a map of strings.
 */
package app.logging

import android.os.Bundle
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun Date.formatTimestamp(): String {
    val formatter = SimpleDateFormat("dd:M/yyyy hh:mm:ss", Locale.getDefault())
    return formatter.format(this)
}

fun bundleToMap(bundle: Bundle?): Map<String, String> {
    val map = HashMap<String, String>()
    // A null bundle yields an empty map.
    if (bundle != null) {
        bundle.keySet()?.forEach { key ->
            val value = bundle.get(key)
            // Null values are stored as empty strings rather than skipped.
            map[key] = if (value != null) value.toString() else ""
        }
    }
    return map
}
