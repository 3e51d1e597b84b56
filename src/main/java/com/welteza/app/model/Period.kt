/*
 * Holds a time span split into per-unit counts from milliseconds to years, with start and end
 * timestamps and a sign. At construction it picks the largest nonzero unit and that unit's count.
 * getMeaningfulValues reads counts through getValueBy to collect nonzero units. Equality and
 * hashing cover all ten constructor values, so equal unit counts with different dates are not
 * equal.
 */
package com.welteza.app.model

import kotlinx.serialization.Serializable

/**
 * @property highestTimeUnit highest TimeUnit not equal 0 or MILLISECOND if all zero
 */
@Serializable
class Period(
    private val milliseconds: Long,
    private val seconds: Long,
    private val minutes: Long,
    private val hours: Long,
    val days: Long,
    private val months: Long,
    private val years: Long,
    private val startDateMs: Long,
    val endDateMs: Long,
    val type: Type,
) : java.io.Serializable {
    /**
     * Checks run from years down and the first nonzero count wins, e.g. years=0, months=0, days=3,
     * hours=5 gives DAY. An all-zero period also yields MILLISECOND, the same as a
     * milliseconds-only one.
     */
    val highestTimeUnit: TimeUnit = when {
        years != 0L -> TimeUnit.YEAR
        months != 0L -> TimeUnit.MONTH
        days != 0L -> TimeUnit.DAY
        hours != 0L -> TimeUnit.HOUR
        minutes != 0L -> TimeUnit.MINUTE
        seconds != 0L -> TimeUnit.SECOND
        milliseconds != 0L -> TimeUnit.MILLISECOND
        else -> TimeUnit.MILLISECOND
    }

    /**
     * Must stay below highestTimeUnit, because property initializers run top to bottom and this
     * one reads it.
     */
    private val highestTimeUnitValue: Long = getValueBy(highestTimeUnit)

    companion object {
        private val defaultZero: Period = Period(
            milliseconds = 0, seconds = 0, minutes = 0, hours = 0, days = 0L, months = 0L,
            years = 0L, startDateMs = 0, endDateMs = 0, type = Type.POSITIVE,
        )
    }

    /**
     * The when is exhaustive with no else, so adding a TimeUnit constant stops this compiling
     * until it is mapped to a field.
     */
    private fun getValueBy(timeUnit: TimeUnit): Long {
        return when (timeUnit) {
            TimeUnit.MILLISECOND -> milliseconds
            TimeUnit.SECOND -> seconds
            TimeUnit.MINUTE -> minutes
            TimeUnit.HOUR -> hours
            TimeUnit.DAY -> days
            TimeUnit.MONTH -> months
            TimeUnit.YEAR -> years
        }
    }

    /**
     * Walks the units from getTimeUnitList for minTimeUnit up to highestTimeUnit, with outOf
     * passed as its amount. It keeps each nonzero count in visiting order and stops once amount
     * entries are held. For example, days=3, hours=0 and minutes=20 with amount=2 give DAY=3 and
     * MINUTE=20 if the list reaches those units first.
     */
    fun getMeaningfulValues(amount: Int, outOf: Int, minTimeUnit: TimeUnit): Map<TimeUnit, Long> {
        val map = mutableMapOf<TimeUnit, Long>()
        for (unit in TimeUnit.getTimeUnitList(
            from = minTimeUnit, to = highestTimeUnit, amount = outOf,
        )) {
            val currValue = getValueBy(unit)
            if (currValue != 0L) {
                map[unit] = currValue
            }
            // The check runs after the insert, so zero counts never use up the limit.
            if (map.count() == amount) {
                break
            }
        }
        return map
    }

    override fun toString(): String {
        return "Period(" +
                "milliseconds=$milliseconds, " +
                "seconds=$seconds, " +
                "minutes=$minutes, " +
                "hours=$hours, " +
                "days=$days, " +
                "months=$months, " +
                "years=$years, " +
                "startDateMs=$startDateMs, " +
                "endDateMs=$endDateMs, " +
                "type=$type" +
                ")"
    }

    enum class Type { POSITIVE, NEGATIVE }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Period) return false

        if (milliseconds != other.milliseconds) return false
        if (seconds != other.seconds) return false
        if (minutes != other.minutes) return false
        if (hours != other.hours) return false
        if (days != other.days) return false
        if (months != other.months) return false
        if (years != other.years) return false
        if (startDateMs != other.startDateMs) return false
        if (endDateMs != other.endDateMs) return false
        if (type != other.type) return false

        return true
    }

    /**
     * Uses the same fields as equals, so equal periods hash equally; change both together.
     */
    override fun hashCode(): Int {
        var result = milliseconds.hashCode()
        result = 31 * result + seconds.hashCode()
        result = 31 * result + minutes.hashCode()
        result = 31 * result + hours.hashCode()
        result = 31 * result + days.hashCode()
        result = 31 * result + months.hashCode()
        result = 31 * result + years.hashCode()
        result = 31 * result + startDateMs.hashCode()
        result = 31 * result + endDateMs.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }
}
