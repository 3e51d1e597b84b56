/*
 * Stores a message time as epoch millis, plus a second value cut down to what onlyDateFormat
 * keeps. Both factories get that second value by formatting and then reparsing with
 * onlyDateFormat, while forUI formats the full time for display.
 */
package com.welteza.app.model.livechat

import app.util.DateFormats
import java.io.Serializable
import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

data class LCMessageDate(
    val dateAndTime: Long,
    val onlyDate: Long,
) : Serializable {

    fun forUI(format: DateFormat): String = run {
        val calendar = Calendar.getInstance()
        calendar.time = Date(dateAndTime)
        // The output follows the pattern and time zone carried by format.
        format.format(calendar.time)
    }

    companion object {

        fun createFromNow(onlyDateFormat: DateFormat): LCMessageDate {
            val calendar = Calendar.getInstance()
            calendar.timeZone = TimeZone.getTimeZone("UTC")
            val utcTimestamp = calendar.time.time

            val timeString = DateFormats.formatTimestamp(utcTimestamp, onlyDateFormat)
            // Reparsing the formatted string drops every field onlyDateFormat does not print. For
            // example, with a day-only pattern all messages from one day share the same onlyDate.
            val timestamp = DateFormats.parseTimestamp(timeString, onlyDateFormat)

            return LCMessageDate(
                dateAndTime = utcTimestamp,
                onlyDate = timestamp
            )
        }

        fun createFromUTCString(
            inputString: String,
            inputDateFormat: DateFormat,
            onlyDateFormat: DateFormat,
        ): LCMessageDate {
            // Now is taken first so the parsed time can be capped against it. A timestamp exactly
            // equal to now is kept as parsed.
            val localDate = createFromNow(onlyDateFormat)
            val timestamp = DateFormats.parseTimestamp(inputString, inputDateFormat)
            val onlyDateTimeString = DateFormats.formatTimestamp(timestamp, onlyDateFormat)
            val onlyDateTimestamp = DateFormats.parseTimestamp(onlyDateTimeString, onlyDateFormat)

            // A date in the future is replaced by the current one
            return if (timestamp > localDate.dateAndTime) localDate else {
                LCMessageDate(
                    dateAndTime = timestamp,
                    onlyDate = onlyDateTimestamp
                )
            }
        }
    }
}
