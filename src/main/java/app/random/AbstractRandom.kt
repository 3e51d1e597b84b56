/*
 * Random generator base in which nextBits is the only primitive. nextInt, nextIntBelow (via
 * nextIntInRange(0, bound)) and nextIntInRange are all derived from it. The companion Default
 * forwards every call to a platform generator.
 */
package app.random

import app.util.suppress.PlatformImplementationsHolder
import java.io.Serializable

abstract class AbstractRandom {
    abstract fun nextBits(bitCount: Int): Int

    open fun nextInt(): Int = nextBits(32)

    open fun nextIntBelow(bound: Int): Int = nextIntInRange(0, bound)

    open fun nextIntInRange(from: Int, until: Int): Int {
        if (until > from) {
            val n = until - from

            // n overflowed to a non-positive value unless it is exactly Int.MIN_VALUE
            if (n > 0 || n == Int.MIN_VALUE) {
                // bits is floor(log2 n); for n = 8 it is 3.
                val bits = 31 - n.countLeadingZeroBits()

                // For a power of two, nextBits(bits) already covers 0..n-1 evenly. Int.MIN_VALUE
                // also passes this test and gets 31 bits.
                if ((n and -n) == n) {
                    return nextBits(bits) + from
                } else {
                    // Rejection sampling on a non-negative 31-bit draw. The check overflows
                    // negative when the draw falls in the final partial block of size n, which
                    // would bias low values, so that draw is retried.
                    while (true) {
                        val bits = nextInt() ushr 1
                        val value = bits % n

                        if (bits - value + (n - 1) >= 0) {
                            return from + value
                        }
                    }
                }
            } else {
                // The range is wider than Int.MAX_VALUE, so whole ints are drawn until one lands
                // in [from, until).
                while (true) {
                    val rnd = nextInt()
                    if (rnd in from until until) return rnd
                }
            }
        } else {
            throw IllegalArgumentException("Random range is empty: [$from, $until).")
        }
    }

    /**
     * Delegates every call to the platform generator from PlatformImplementationsHolder.
     */
    companion object Default : AbstractRandom(), Serializable {
        /**
         * Obtained once, when the companion is initialized.
         */
        val random = PlatformImplementationsHolder.implementations.platformRandom()

        override fun nextBits(bitCount: Int): Int = random.nextBits(bitCount)
        override fun nextInt(): Int = random.nextInt()
        override fun nextIntBelow(bound: Int): Int = random.nextIntBelow(bound)
        override fun nextIntInRange(from: Int, until: Int): Int = random.nextIntInRange(from, until)
    }
}
