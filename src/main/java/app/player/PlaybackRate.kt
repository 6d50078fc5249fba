package app.player

enum class PlaybackRate {
  /**
   * UNKNOWN has no speed of its own, and toSpeed treats it as 1x.
   */
  UNKNOWN,
  RATE_0_25,  // 0.25x
  RATE_0_5,   // 0.5x
  RATE_1,     // 1x (normal speed)
  RATE_1_5,   // 1.5x
  RATE_2      // 2x
}
