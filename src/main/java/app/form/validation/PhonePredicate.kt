/*
 * Removes every '+' when the text starts with one. The rest must match digitsRegex and be 11 to 16
 * characters long, so "+12025550123" passes with 11.
 */
package app.form.validation

import app.util.digitsRegex

object PhonePredicate: (String) -> Boolean {
    override fun invoke(text: String): Boolean {
        val cleanedText = if (text.startsWith("+")) text.replace("+", "") else text
        if (!cleanedText.matches(digitsRegex)) return false
        val cleanedLength = cleanedText.length
        return cleanedLength in 11..16
    }
}
