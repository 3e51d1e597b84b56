package app.form.validation

object SixDigitCodeCheck : (String) -> Boolean {

    /**
     * Checks the length only: any six characters pass, digits or not.
     */
    override fun invoke(text: String): Boolean = text.length == 6

}
