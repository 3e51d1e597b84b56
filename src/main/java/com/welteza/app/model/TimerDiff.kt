/*
 * Holds one countdown tick: the time left and passed plus the fixed start and end. It has value
 * equality over all four fields, with seconds left derived lazily.
 */
package com.welteza.app.model

import math.MathUtils

class TimerDiff(
    val leftTimeMs: Long,
    val passedTimeMs: Long,

    // Long value of date in milliseconds
    // from 00:00:00 Jan 1, 1970
    private val startDateMs: Long,
    private val endDateMs: Long
) {
    /**
     * Example: 2500 ms left gives 2.5 before conversion. The final whole number depends on
     * MathUtils.doubleToLong.
     */
    val diffSec: Long by lazy {
        // diff sec in Double terms
        val diffSecDouble = leftTimeMs.toDouble() / 1000

        MathUtils.doubleToLong(diffSecDouble)
    }

    override fun toString(): String {
        return "TimerDiff(leftTimeMs=$leftTimeMs, passedTimeMs=$passedTimeMs, startDateMs=$startDateMs, endDateMs=$endDateMs)"
    }

    /**
     * Compares all four constructor values. diffSec is left out because it follows from
     * leftTimeMs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TimerDiff

        if (leftTimeMs != other.leftTimeMs) return false
        if (passedTimeMs != other.passedTimeMs) return false
        if (startDateMs != other.startDateMs) return false
        if (endDateMs != other.endDateMs) return false

        return true
    }

    /**
     * Combines the same four fields that equals compares, so equal instances hash alike.
     */
    override fun hashCode(): Int {
        var result = leftTimeMs.hashCode()
        result = 31 * result + passedTimeMs.hashCode()
        result = 31 * result + startDateMs.hashCode()
        result = 31 * result + endDateMs.hashCode()
        return result
    }

}
