/*
 * Passes text with at least one non-whitespace character.
 */
package app.form.validation

object NonEmptyTextCheck : (String) -> Boolean {
    override fun invoke(text: String): Boolean = text.isNotBlank()
}
