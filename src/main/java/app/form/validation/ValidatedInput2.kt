/*
 * Holds a field's text and error message and checks the text against an ordered list of rules.
 * setValue replaces the text and clears the error. validate stops at the first failing rule and
 * stores its errorText, while isValid runs the same checks without touching the error.
 */
package app.form.validation

open class ValidatedInput2(
    val type: Int,
    val rules: List<ValidationRule>
) {

    var errorMessage: String? = null
        public set

    var value: String = ""
        protected set

    open fun setValue(value: String): Boolean {
        return if (value != this.value) {
            this.value = value
            errorMessage = null
            true
        } else {
            false
        }
    }

    open fun validate(): Boolean {
        // With an empty rules list, validation succeeds and clears the error.
        rules.forEach {
            if (!it.predicate.invoke(value)) {
                errorMessage = it.errorText
                return false
            }
        }
        errorMessage = null
        return true
    }

    open fun isValid(): Boolean {
        rules.forEach {
            if (!it.predicate.invoke(value)) {
                return false
            }
        }
        return true
    }
}
