/*
 * Parses the link with Uri and takes the id from the host's first path segment, the v query
 * parameter or the second path segment.
 */
package app.util

import android.net.Uri

/** The video id of a YouTube link: youtu.be/ID, youtube.com/watch?v=ID, /embed/ID or /v/ID. */
object YouTubeUrlParser {

    @JvmStatic
    fun getVideoId(url: String): String? {
        val uri = Uri.parse(url.trim())
        // A link typed without a scheme, such as "youtu.be/abc", parses with no host and gives
        // null.
        val host = uri.host ?: return null
        val id = when {
            host.endsWith("youtu.be") -> uri.pathSegments.firstOrNull()
            !host.contains("youtube") -> null
            uri.getQueryParameter("v") != null -> uri.getQueryParameter("v")
            uri.pathSegments.size >= 2 && uri.pathSegments[0] in listOf("embed", "v") -> uri.pathSegments[1]
            else -> null
        }
        return id?.takeIf { it.isNotEmpty() }
    }
}
