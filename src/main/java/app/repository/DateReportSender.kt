/*
 * Declares one suspend call taking date, time, day, month and year as Strings plus a
 * SimpleDateFormat, returning Any?.
 */
package app.repository

import java.text.SimpleDateFormat

interface DateReportSender {
    suspend fun sendReport(
        date: String,
        time: String,
        day: String,
        month: String,
        year: String,
        event: SimpleDateFormat
    ): Any?
}
