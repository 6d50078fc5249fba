/*
 * Enumerates player states, from unstarted through playing, paused, buffering and cued to ended.
 */
package app.player

enum class PlayerState {
  UNKNOWN,
  UNSTARTED,
  ENDED,
  PLAYING,
  PAUSED,
  BUFFERING,
  VIDEO_CUED
}
