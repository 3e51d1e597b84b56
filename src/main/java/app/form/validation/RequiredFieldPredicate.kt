/*
 * Accepts any text with at least one non-whitespace character.
 */
package app.form.validation

object RequiredFieldPredicate: (String) -> Boolean {
    override fun invoke(p1: String): Boolean = !p1.isBlank()
}
