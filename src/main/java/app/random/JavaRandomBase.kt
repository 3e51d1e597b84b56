/*
 * Backs AbstractRandom with the java.util.Random that subclasses supply through randomSource().
 */
package app.random

import java.util.Random

abstract class JavaRandomBase : AbstractRandom() {

    final override fun nextInt(): Int = randomSource().nextInt()

    final override fun nextIntBelow(bound: Int): Int = randomSource().nextInt(bound)

    /**
     * Keeps the top bitCount bits. The mask is all ones for positive bitCount, and zero for 0,
     * which yields 0.
     */
    final override fun nextBits(bitCount: Int): Int =
        (randomSource().nextInt().ushr(32 - bitCount)) and (-bitCount shr 31)

    abstract fun randomSource(): java.util.Random
}
