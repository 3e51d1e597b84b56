/*
 * Rejects blank text. Trimmed text matching digitsRegex passes only with a length of 6 to 12, so 7
 * characters pass and 13 fail.
 */
package app.form.validation

import app.util.digitsRegex

object PhoneDigitsPredicate: (String) -> Boolean {
    override fun invoke(text: String): Boolean {
        val trimmed = text.trim()
        if (trimmed.isBlank()) {
            return false
        }
        if (!trimmed.matches(digitsRegex)) {
            return true
        }
        val length = trimmed.length
        return length in 6..12
    }
}
