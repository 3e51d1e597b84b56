/*
 * Wraps a millisecond timestamp and works out how long to wait from it before acting again.
 */
package com.welteza.app.model

class LastUpdate(private val timestamp: Long) {
    /**
     * Gives an instance one millisecond earlier, which is unequal to this one but yields nearly
     * the same delay.
     */
    fun almostTheSame(): LastUpdate {
        return LastUpdate(timestamp - 1)
    }

    /**
     * Gives what remains of targetDelay since the timestamp: for 5000, 2000 ms elapsed gives 3000
     * and 6000 elapsed gives 0, while a future timestamp gives the full 5000.
     */
    fun calculateDelay(targetDelay: Long): Long {
        if (targetDelay < 0) return 0
        // For longAgo there is no wait, and this return also keeps the subtraction below from
        // overflowing.
        if (this == longAgo) return 0

        val diff = System.currentTimeMillis() - timestamp

        return when {
            diff > targetDelay -> 0
            diff >= 0 -> targetDelay - diff
            else -> targetDelay
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LastUpdate) return false

        if (timestamp != other.timestamp) return false

        return true
    }

    override fun hashCode(): Int {
        return (timestamp xor (timestamp ushr 32)).toInt()
    }

    override fun toString(): String {
        return "LastUpdate(" +
                "timestamp=$timestamp" +
                ")"
    }

    companion object {
        fun createNow(): LastUpdate = LastUpdate(System.currentTimeMillis())

        val longAgo: LastUpdate = LastUpdate(
            Long.MIN_VALUE + 1000
        )
    }
}
