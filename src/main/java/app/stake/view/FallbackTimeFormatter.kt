/*
 * Turns a timestamp into a yesterday, today or tomorrow phrase with the time filled in, or into a
 * full date-time string for any other day.
 */
package app.stake.view

import android.content.Context
import app.util.DateFormats
import app.util.DateUtils
import com.welteza.app.bet.R

class FallbackTimeFormatter(
    private val context: Context,
) {
    private val timeFormat = DateFormats.createTimeOnlyFormat()
    private val dayFormat = DateFormats.createDateOnlyFormat()
    private val dateFormat = DateFormats.createDateTimeFormat()

    /** Formats time as "yesterday/today/tomorrow at [TIME]", or as a full date for other days. */
    fun formatTime(timestamp: Long): String { return when (DateUtils.getDayType(timestamp, dayFormat)) {
        // Other day types use return inside the when, which exits early. The [TIME] replacement is
        // then skipped, and dateFormat formats the raw value directly.
        DateUtils.DayType.YESTERDAY -> context.getString(R.string.format_yesterday_at)
        DateUtils.DayType.TODAY -> context.getString(R.string.format_today_at)
        DateUtils.DayType.TOMORROW -> context.getString(R.string.format_tomorrow_at)
        else -> return dateFormat.format(timestamp)
    }.replace("[TIME]", DateFormats.formatTimestamp(timestamp, timeFormat)) }
}
