/*
 * Accepts a text only when its raw length, untrimmed, equals length.
 */
package app.form.validation

class ExactLengthPredicate(val length: Int): (String) -> Boolean {
    override fun invoke(text: String): Boolean = (text.length == length)
}
