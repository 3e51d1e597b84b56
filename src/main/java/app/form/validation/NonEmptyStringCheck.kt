/*
 * Passes text with at least one non-whitespace character.
 */
package app.form.validation

object NonEmptyStringCheck : (String) -> Boolean {
    override fun invoke(it: String): Boolean = it.isNotBlank()
}
