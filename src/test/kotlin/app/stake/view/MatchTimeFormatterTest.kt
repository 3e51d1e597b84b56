package app.stake.view

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import java.util.Calendar

/** A match's start on a day next to today reads as that day and its time (the match page header, the coupon, top matches). */
@RunWith(AndroidJUnit4::class)
class MatchTimeFormatterTest {

    private fun at(days: Int, hour: Int, minute: Int) = Calendar.getInstance().apply {
        add(Calendar.DAY_OF_YEAR, days)
        set(Calendar.HOUR_OF_DAY, hour)
        set(Calendar.MINUTE, minute)
    }.timeInMillis

    @Test
    fun aNearDayReadsWithItsTime() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        assertEquals("Tomorrow at 18:30", FallbackTimeFormatter(context).formatTime(at(1, 18, 30)))
        assertEquals("Yesterday at 09:05", MatchTimeFormatter(context).formatTime(at(-1, 9, 5)))
    }
}
