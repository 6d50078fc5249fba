/*
 * Gives each thread its own lazily created java.util.Random, so calls from different threads never
 * share generator state.
 */
package app.random

import java.util.Random

internal class ThreadLocalRandomSource : RandomSource() {

  private val storage: RandomHolder = RandomHolder()

  override fun random(): Random {
    return storage.get()
  }

  private class RandomHolder : ThreadLocal<Random>() {
    override fun initialValue(): Random {
      return Random()
    }
  }
}
