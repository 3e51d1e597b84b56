/*
 * Checks that a text is a date in a given format and of a fixed length. Blank text is decided by
 * allowBlank, and other text passes only when parsing it and formatting the result back gives the
 * same trimmed text.
 */
package app.form.validation

import app.util.formatTimestamp
import java.text.DateFormat

class DatePredicate(
    val allowBlank: Boolean,
    val length: Int,
    val dateFormat: DateFormat
): (String) -> Boolean {
    override fun invoke(text: String): Boolean {
        val trimmed = text.trim()
        // Whitespace-only input counts as blank and never reaches the length check or the parser.
        if( trimmed.isBlank()) return allowBlank
        if(trimmed.length != length) return false
        return try {
            val parsedTimestamp = dateFormat.parse(trimmed)
            return if(parsedTimestamp != null) {
                // The date is valid only if formatting it back gives the same text
                val parsedStringTimestamp = parsedTimestamp.time.formatTimestamp(dateFormat)
                trimmed == parsedStringTimestamp
            } else {
                false
            }
        } catch (exception: Throwable) {
            // A text the format cannot parse throws, and any exception here makes the text
            // invalid.
            false
        }
    }
}
