/*
 * Ranks time units from millisecond to year so they can be compared and listed as a range.
 */
package com.welteza.app.model

enum class TimeUnit(val order: Int) {
    MILLISECOND(0),
    SECOND(1),
    MINUTE(2),
    HOUR(3),
    DAY(4),
    MONTH(5),
    YEAR(6),
    ;

    fun lessOrEquals(other: TimeUnit) = this.order <= other.order

    companion object {

        /**
         * Returns the units from `from` through `to` inclusive, largest first, cut to `amount`
         * when it is given. For example, MINUTE to DAY with amount 2 gives DAY and HOUR. If `from`
         * ranks above `to`, the list is empty.
         */
        fun getTimeUnitList(from: TimeUnit, to: TimeUnit, amount: Int?): List<TimeUnit> {
            return values()
                .filter { unit -> from.order <= unit.order && unit.order <= to.order }
                .sortedByDescending { it.order }
                .let { units -> amount?.let { units.take(it) } ?: units }
        }

    }
}
