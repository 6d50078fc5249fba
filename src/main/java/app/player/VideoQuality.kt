/*
 * Enumerates video quality levels, with UNKNOWN and DEFAULT alongside the named sizes.
 */
package app.player

enum class VideoQuality {
  UNKNOWN,
  SMALL
  , MEDIUM
  , LARGE
  , HD720
  , HD1080
  , HIGH_RES
  , DEFAULT
}
