/*
 * Maps each playback rate to its speed multiplier and falls back to normal speed 1 for UNKNOWN.
 */
package app.player

internal fun PlaybackRate.toSpeed(): Float {
    return when (this) {
        PlaybackRate.RATE_0_25 -> 0.25f
        PlaybackRate.RATE_0_5 -> 0.5f
        PlaybackRate.RATE_1 -> 1f
        PlaybackRate.RATE_1_5 -> 1.5f
        PlaybackRate.RATE_2 -> 2f
        else -> 1f
    }
}
