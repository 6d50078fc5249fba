package app.player

interface PlayerControls {
    fun loadVideo(videoId: String, startSeconds: Float)
    fun cueVideo(videoId: String, startSeconds: Float)
    fun release()

    fun isSupported(error: ne.c_2): Boolean
    fun isAvailable(error: ne.c_2): Boolean
}
