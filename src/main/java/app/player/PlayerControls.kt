/*
 * Contract to load or cue a video from a start time, release it, and classify errors.
 */
package app.player

interface PlayerControls {
    fun loadVideo(videoId: String, startSeconds: Float)
    fun cueVideo(videoId: String, startSeconds: Float)
    fun release()

    fun isSupported(error: PlayerError): Boolean
    fun isAvailable(error: PlayerError): Boolean
}
