/*
 * Passes text of exactly four characters, digits or not.
 */
package app.form.validation

object FourDigitCheck : (String) -> Boolean {

    override fun invoke(text: String): Boolean = text.length == 4

}
