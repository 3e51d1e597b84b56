/*
 * Holds the form state for the recovery phone field and validates the initial phone during
 * construction. The result of that validation is discarded.
 */
package app.recovery

import app.form.validation.FormState
import app.form.validation.ValidatedInput2
import com.welteza.app.bet.R

class RecoveryPhoneInputs(phone: String, inputModels: List<ValidatedInput2>) : FormState(inputModels) {
    init {
        isValidById(R.id.phone_edit_text, phone)
    }
}
