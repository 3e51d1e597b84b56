/*
 * Creates fresh SimpleDateFormat instances, a new one per call because the class is not
 * thread-safe, and converts between millisecond timestamps and date text with them. All use the
 * default time zone; startOfDay and startOfToday truncate to local midnight by formatting with the
 * date-only pattern and parsing the text back.
 */
package app.util

import model.Language
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * defaultPhoneCode is read as a language tag; the spelled-out month follows that locale.
 */
fun createLanguageDateFormat(language: Language): SimpleDateFormat {
    val languageCode = language.supportedLanguage.defaultPhoneCode
    return SimpleDateFormat(
        "dd MMMM yyyy, HH:mm",
        Locale.forLanguageTag(languageCode)
    )
}

fun createDateFormat(pattern: String): SimpleDateFormat {
    return SimpleDateFormat(pattern, Locale.getDefault())
}

fun createDateTimeFormat(): SimpleDateFormat {
    return createDateFormat("dd.MM.yyyy HH:mm")
}

fun createDateOnlyFormat(): SimpleDateFormat {
    return createDateFormat("dd.MM.yyyy")
}

fun createTimeOnlyFormat(): SimpleDateFormat {
    return createDateFormat("HH:mm")
}

/**
 * Zero counts as missing, like null, so the epoch itself formats as "".
 */
fun formatTimestamp(timestamp: Long?, df: DateFormat): String = when (timestamp) {
    null, 0L -> ""
    else -> df.format(Date(timestamp))
}

fun startOfToday(): Long {
    val simpleDateFormat = createDateOnlyFormat()
    val date = Date()
    val todayString = simpleDateFormat.format(date)

    return runCatching {
        simpleDateFormat.parse(todayString)!!.time
    }.getOrDefault(date.time)
}

/**
 * Null, empty text and a parse failure all give 0L, and the failure is also printed;
 * formatTimestamp turns 0L back into "".
 */
fun parseTimestamp(timestamp: String?, df: DateFormat): Long = when {
    timestamp == null -> 0L
    timestamp.isEmpty() -> 0L
    else -> runCatching { df.parse(timestamp)?.time ?: 0L }.getOrElse { it.printStackTrace(); 0L }
}

/**
 * E.g. 15:42 on some day becomes 00:00 that day. If parsing back fails, the timestamp returns
 * unchanged, just as startOfToday falls back to the current instant.
 */
fun startOfDay(timestamp: Long): Long {
    val simpleDateFormat = createDateOnlyFormat()
    val dayString = simpleDateFormat.format(Date(timestamp))

    return runCatching {
        simpleDateFormat.parse(dayString)!!.time
    }.getOrDefault(timestamp)
}

/** The helpers above under the object name most callers use. */
object DateFormats {
    fun createLanguageDateFormat(language: Language) = app.util.createLanguageDateFormat(language)
    fun createDateFormat(pattern: String) = app.util.createDateFormat(pattern)
    fun createDateTimeFormat() = app.util.createDateTimeFormat()
    /**
     * getDateTimeFormat, getDateOnlyFormat, formatDate and normalizeDate are second names for the
     * same functions.
     */
    fun getDateTimeFormat() = app.util.createDateTimeFormat()
    fun createDateOnlyFormat() = app.util.createDateOnlyFormat()
    fun getDateOnlyFormat() = app.util.createDateOnlyFormat()
    fun createTimeOnlyFormat() = app.util.createTimeOnlyFormat()
    fun formatTimestamp(timestamp: Long?, format: DateFormat) = app.util.formatTimestamp(timestamp, format)
    fun formatDate(timestamp: Long?, format: DateFormat) = app.util.formatTimestamp(timestamp, format)
    fun startOfToday() = app.util.startOfToday()
    fun parseTimestamp(timestamp: String?, format: DateFormat) = app.util.parseTimestamp(timestamp, format)
    fun startOfDay(timestamp: Long) = app.util.startOfDay(timestamp)
    fun normalizeDate(timestamp: Long) = app.util.startOfDay(timestamp)
}

// The same helpers in the receiver form that callers use

@JvmName("formatTimestampExt")
fun Long?.formatTimestamp(df: DateFormat): String = formatTimestamp(timestamp = this, df = df)

@JvmName("startOfDayExt")
fun Long.startOfDay(): Long = startOfDay(timestamp = this)

/** The time of this date text in the given format, in milliseconds. */
fun String.timestamp(format: DateFormat): Long = format.parse(this)?.time ?: System.currentTimeMillis()
