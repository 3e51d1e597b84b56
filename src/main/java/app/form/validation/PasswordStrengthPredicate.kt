/*
 * Accepts a password when its trimmed text fully matches passwordRegex.
 */
package app.form.validation

import app.util.passwordRegex

object PasswordStrengthPredicate: (String) -> Boolean {
    override fun invoke(text: String): Boolean {
        val trimmed = text.trim()
        return trimmed.matches(passwordRegex)
    }
}
