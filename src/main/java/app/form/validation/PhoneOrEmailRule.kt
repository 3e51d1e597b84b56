/*
 * Accepts input only when its trimmed text fully matches either the digits pattern or the email
 * pattern.
 */
package app.form.validation

import app.util.digitsRegex
import app.util.emailRegex

object PhoneOrEmailRule : (String) -> Boolean {
    override fun invoke(text: String): Boolean = text.trim().let {
        digitsRegex.matches(it) || emailRegex.matches(it)
    }
}
