package app.http

class Settings {
  /**
   * Ids 0–9 only; set() drops any other id.
   */
  private val values = IntArray(10)

  /** Bit field of set flags.  */
  private var set = 0

  /**
   * Unset ids read as 0; ids outside 0–9 throw.
   */
  operator fun get(id: Int): Int = values[id]

  fun getHeaderTableSizeOrMinus(): Int {
    return if (set and (1 shl 1) != 0)
      values[1]
    else
      -1
  }

  fun getMaxFrameSizeOrDefault(): Int {
    return if (set and (1 shl 7) != 0)
      values[7]
    else
      65535
  }

  fun getInitialWindowSizeOrMax(): Int {
    return if (set and (1 shl 4) != 0)
      values[4]
    else
      Integer.MAX_VALUE
  }

  fun getMaxConcurrentOrDefault(defaultValue: Int): Int =
      if (set and (1 shl 5) != 0)
        values[5]
      else
        defaultValue

  /** Returns true if a value has been assigned for `id`.  */
  fun isSet(id: Int): Boolean {
    val bit = 1 shl id
    return set and bit != 0
  }

  /** Copies all values set in `other` into this.  */
  fun merge(other: Settings) {
    // Only ids set in other overwrite; other values here remain.
    for (i in 0..9) {
      if (!other.isSet(i)) continue
      set(i, other[i])
    }
  }

  operator fun set(id: Int, value: Int): Settings {
    if (id < 0 || id >= values.size) {
      return this  // Discard unknown settings.
    }

    val bit = 1 shl id
    // Setting an id twice overwrites its value; size() does not change.
    set = set or bit
    values[id] = value
    return this
  }

  /** Returns the number of settings that have values assigned.  */
  fun size(): Int = Integer.bitCount(set)

  companion object
}
