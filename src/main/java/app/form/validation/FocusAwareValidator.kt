/*
 * Input state whose value changes clear the error message. The exception is the phone rules' focus
 * text arriving in an empty field, which leaves a shown error in place.
 */
package app.form.validation

import com.welteza.app.model.UIPhoneRules

class FocusAwareValidator(
    type: Int,
    rules: List<ValidationRule>,
    private val phoneRules: UIPhoneRules
) : ValidatedInput2(type, rules) {

    override fun setValue(value: String): Boolean {
        return if (value != this.value) {
            if (!(value == phoneRules.onFocusedText && this.value == "")) {
                errorMessage = null
            }
            this.value = value
            true
        } else {
            false
        }
    }
}
