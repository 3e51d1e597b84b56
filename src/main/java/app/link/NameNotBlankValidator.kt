/*
 * Accepts text with at least one non-whitespace character; empty or whitespace-only text fails.
 */
package app.link

object NameNotBlankValidator : (String) -> Boolean {
    override fun invoke(text: String): Boolean = !text.isBlank()
}
