/*
 * Defines time filters, each with an optional analytics label and a span in hours. ALL has no
 * label and a span of 0.
 */
package com.welteza.app.model

import java.util.Calendar

enum class TimeFilter(val analyticsValue: String?) {
    ALL(null),
    TODAY("TODAY"),
    FOR_2H("FOR_2H"),
    FOR_6H("FOR_6H"),
    FOR_12H("FOR_12H"),
    FOR_24H("FOR_24H"),
    FOR_3D("FOR_3D"),
    FOR_WEEK("FOR_WEEK")
    ;

    val hours: Int
        get() = when (this) {
            ALL -> 0
            TODAY -> {
                // Counts whole hours left in the day by the current hour of the clock. At 14:xx
                // this gives 23 - 14 = 9. At 23:xx it gives 0, which is raised to 1, so TODAY
                // never yields zero.
                val hoursLeft = 23 - Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
                if (hoursLeft < 1) 1 else hoursLeft
            }
            FOR_2H -> 2
            FOR_6H -> 6
            FOR_12H -> 12
            FOR_24H -> 24
            FOR_3D -> 72
            FOR_WEEK -> 168
        }
}
