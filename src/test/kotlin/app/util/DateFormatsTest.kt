/*
 * Checks the DateFormats parse and format helpers with a dd.MM.yyyy pattern, including that 0
 * stands for no date in both directions. It also checks that startOfDay keeps the day but sets the
 * time to midnight.
 */
package app.util

import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Test

class DateFormatsTest {

    private val dateFormat = java.text.SimpleDateFormat("dd.MM.yyyy", Locale.US)

    @Test
    fun parseAndFormatRoundTripAndTheirEmptyCases() {
        val millis = DateFormats.parseTimestamp("05.03.2024", dateFormat)
        assertEquals("05.03.2024", DateFormats.formatTimestamp(millis, dateFormat))
        // Unparsable, empty and null text give 0, and 0 or null formats to an empty string.
        assertEquals(0L, DateFormats.parseTimestamp("not a date", dateFormat))
        assertEquals(0L, DateFormats.parseTimestamp("", dateFormat))
        assertEquals(0L, DateFormats.parseTimestamp(null, dateFormat))
        assertEquals("", DateFormats.formatTimestamp(0L, dateFormat))
        assertEquals("", DateFormats.formatTimestamp(null, dateFormat))
    }

    @Test
    fun startOfDayDropsTheTimeOfDay() {
        // The calendar uses the default time zone, the same one Calendar.getInstance uses below,
        // so 17:45:12 on 5 March maps to 00:00 on the same day.
        val calendar = Calendar.getInstance(TimeZone.getDefault()).apply {
            set(2024, Calendar.MARCH, 5, 17, 45, 12)
        }
        val start = Calendar.getInstance().apply { timeInMillis = DateFormats.startOfDay(calendar.timeInMillis) }
        assertEquals(5, start.get(Calendar.DAY_OF_MONTH))
        assertEquals(0, start.get(Calendar.HOUR_OF_DAY))
        assertEquals(0, start.get(Calendar.MINUTE))
    }
}
