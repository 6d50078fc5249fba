/*
 * Implements nextInt2 by delegating to whatever Random the subclass's random() returns.
 */
package app.random

import java.util.Random

internal abstract class RandomSource : RandomSourceBase() {
    override fun nextInt2(): Int = random().nextInt()
    abstract fun random(): Random
}
