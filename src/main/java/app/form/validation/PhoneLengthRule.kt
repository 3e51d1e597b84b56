package app.form.validation

import app.util.digitsRegex

/**
 * Only an all-digit trimmed value is length-checked; anything else always passes.
 */
object PhoneLengthRule : (String) -> Boolean {
    override fun invoke(text: String): Boolean {
        val trimmed = text.trim()

        // If contains only digits
        return if (digitsRegex.matches(trimmed)) {
            // Both ends are inclusive: lengths 6 and 12 pass, 5 and 13 fail.
            trimmed.length in 6..12
        } else {
            true  // If it's not only digits, then we don't check the length
        }
    }

}
