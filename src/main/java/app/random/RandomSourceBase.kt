/*
 * Defines the nextInt2 contract and a process-wide default source. DEFAULT is a serializable
 * singleton that delegates to a shared platform-supplied instance. Serializing it writes a holder
 * whose readResolve returns DEFAULT, so deserializing yields the same singleton.
 */
package app.random

import java.io.Serializable

internal abstract class RandomSourceBase {

  abstract fun nextInt2(): Int

  internal object SerializableRandom : RandomSourceBase(), Serializable {
    private fun writeReplace(): Any {
      return SerializedHolder
    }

    override fun nextInt2(): Int {
      return shared.nextInt2()
    }

    private object SerializedHolder : Serializable {
      private const val serialVersionUID: Long = 0

      private fun readResolve(): Any {
        return DEFAULT
      }
    }
  }

  companion object {

    private val shared = app.platform.PlatformImplementations.implementations.defaultRandom()
    val DEFAULT: RandomSourceBase = SerializableRandom

    fun getShared(): RandomSourceBase {
      return shared
    }
  }
}
