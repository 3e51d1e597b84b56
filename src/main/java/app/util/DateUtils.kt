package app.util

import android.content.Context
import com.welteza.app.bet.R
import com.welteza.app.model.Period
import com.welteza.app.model.TimeUnit
import com.welteza.app.model.TimeUnitCase
import com.welteza.app.model.TimeUnitForm
import java.text.DateFormat
import java.util.Calendar
import kotlin.math.abs

/** Time arithmetic the screens share: the period between two times, and a day next to today. */
object DateUtils {

    enum class DayType { YESTERDAY, TODAY, TOMORROW, OTHER }

    enum class Relative { TODAY, YESTERDAY, DAY_BEFORE_YESTERDAY, EVERN, FUTURE }

    private const val SECOND_MS = 1000L
    private const val MINUTE_MS = 60 * SECOND_MS
    private const val HOUR_MS = 60 * MINUTE_MS
    private const val DAY_MS = 24 * HOUR_MS

    /**
     * The time from begin to end split into whole units, startUnit being the largest one used
     * (a month counts 30 days, a year 365). The type is NEGATIVE when end is before begin.
     */
    fun timeDiff(beginTimeInMillis: Long, endTimeInMillis: Long, startUnit: TimeUnit): Period {
        var rest = abs(endTimeInMillis - beginTimeInMillis)
        fun take(unit: TimeUnit, unitMs: Long): Long =
            if (unit.lessOrEquals(startUnit)) (rest / unitMs).also { rest %= unitMs } else 0L

        val years = take(TimeUnit.YEAR, 365 * DAY_MS)
        val months = take(TimeUnit.MONTH, 30 * DAY_MS)
        val days = take(TimeUnit.DAY, DAY_MS)
        val hours = take(TimeUnit.HOUR, HOUR_MS)
        val minutes = take(TimeUnit.MINUTE, MINUTE_MS)
        val seconds = take(TimeUnit.SECOND, SECOND_MS)
        return Period(
            milliseconds = rest, seconds = seconds, minutes = minutes, hours = hours, days = days,
            months = months, years = years, startDateMs = beginTimeInMillis, endDateMs = endTimeInMillis,
            type = if (endTimeInMillis >= beginTimeInMillis) Period.Type.POSITIVE else Period.Type.NEGATIVE,
        )
    }

    fun period(beginTimeInMillis: Long, endTimeInMillis: Long, startUnit: TimeUnit): Period =
        timeDiff(beginTimeInMillis, endTimeInMillis, startUnit)

    fun getPeriod(beginTimeInMillis: Long, endTimeInMillis: Long, startUnit: TimeUnit): Period =
        timeDiff(beginTimeInMillis, endTimeInMillis, startUnit)

    fun isSameDay(firstMillis: Long, secondMillis: Long): Boolean {
        val first = Calendar.getInstance().apply { timeInMillis = firstMillis }
        val second = Calendar.getInstance().apply { timeInMillis = secondMillis }
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR) &&
            first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR)
    }

    /** The day of [timestamp] as dayFormat writes it, against today and the days around it. */
    fun getDayType(timestamp: Long, dayFormat: DateFormat): DayType = when (dayFormat.format(timestamp)) {
        dayFormat.format(daysFromNow(-1)) -> DayType.YESTERDAY
        dayFormat.format(daysFromNow(0)) -> DayType.TODAY
        dayFormat.format(daysFromNow(1)) -> DayType.TOMORROW
        else -> DayType.OTHER
    }

    /** Today, the two days before, another earlier day (EVERN), or a day still to come. */
    fun relativeDay(timestamp: Long, dayFormat: DateFormat): Relative = when (dayFormat.format(timestamp)) {
        dayFormat.format(daysFromNow(0)) -> Relative.TODAY
        dayFormat.format(daysFromNow(-1)) -> Relative.YESTERDAY
        dayFormat.format(daysFromNow(-2)) -> Relative.DAY_BEFORE_YESTERDAY
        else -> if (timestamp > System.currentTimeMillis()) Relative.FUTURE else Relative.EVERN
    }

    /**
     * The word for [value] of [unit] in [case]: the form follows the Russian plural rule (1 / 2-4 /
     * 5 and more; the genitive has no second plural), read from the unit's array in TimeUnitForm order.
     */
    fun getTimeUnitText(case: TimeUnitCase, value: Number, context: Context, unit: TimeUnit): String {
        val mod10 = abs(value.toLong()) % 10
        val mod100 = abs(value.toLong()) % 100
        val form = when {
            mod10 == 1L && mod100 != 11L ->
                if (case == TimeUnitCase.NOMINATIVE) TimeUnitForm.NOMINATIVE_SINGLE else TimeUnitForm.GENITIVE_SINGLE
            case == TimeUnitCase.GENITIVE -> TimeUnitForm.GENITIVE_PLURAL
            mod10 in 2L..4L && mod100 !in 12L..14L -> TimeUnitForm.NOMINATIVE_PLURAL
            else -> TimeUnitForm.NOMINATIVE_PLURAL_2
        }
        val words = when (unit) {
            TimeUnit.MILLISECOND -> R.array.time_unit_millisecond
            TimeUnit.SECOND -> R.array.time_unit_second
            TimeUnit.MINUTE -> R.array.time_unit_minute
            TimeUnit.HOUR -> R.array.time_unit_hour
            TimeUnit.DAY -> R.array.time_unit_day
            TimeUnit.MONTH -> R.array.time_unit_month
            TimeUnit.YEAR -> R.array.time_unit_year
        }
        return context.resources.getStringArray(words)[form.ordinal]
    }

    fun formatTimeUnit(case: TimeUnitCase, value: Number, context: Context, unit: TimeUnit): String =
        getTimeUnitText(case, value, context, unit)

    private fun daysFromNow(days: Int): Long =
        Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, days) }.timeInMillis
}
