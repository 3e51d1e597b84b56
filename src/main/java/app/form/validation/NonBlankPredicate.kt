/*
 * Accepts a text only if it is neither empty nor whitespace only.
 */
package app.form.validation

object NonBlankPredicate: (String) -> Boolean {
    override fun invoke(p1: String): Boolean = (!p1.isBlank())
}
