/*
 * Input state like the base, except that "@" arriving in an empty field keeps any error message.
 * That is the value UsernameInputWidget writes into an emptied field.
 */
package app.form.validation

class UsernameValidator(
    rules: List<ValidationRule>,
    type: Int
) : ValidatedInput2(type, rules) {

    override fun setValue(value: String): Boolean {
        return if (value != this.value) {
            if (!(value == "@" && this.value == "")) {
                errorMessage = null
            }
            this.value = value
            true
        } else {
            false
        }
    }
}
