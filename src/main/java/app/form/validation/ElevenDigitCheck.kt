/*
 * Passes text holding exactly 11 digits once all non-digits are stripped.
 */
package app.form.validation

object ElevenDigitCheck : (String) -> Boolean {

    override fun invoke(text: String): Boolean {
        val digits = text.replace(Regex("\\D"), "")
        return digits.length == 11
    }

}
