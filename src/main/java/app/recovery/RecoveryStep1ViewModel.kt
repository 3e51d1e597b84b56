/*
 * Drives the first recovery step. It builds the phone form state from the initial number,
 * publishes it, and focuses the phone field when no number was given. On continue, the form is
 * validated, and only a valid form leads to step two with the entered phone.
 */
package app.recovery

import android.app.Application
import app.form.validation.FocusAction
import app.form.validation.FormState
import app.form.validation.ValidatedInput2
import app.uicore.BaseInputViewModel
import com.welteza.app.bet.R
import com.welteza.app.model.navCmd.RecoveryStep2NavCmd

class RecoveryStep1ViewModel(
    phone: String,
    application: Application,
    inputModels: List<ValidatedInput2>
) : BaseInputViewModel<RecoveryPhoneInputs>(application) {
    val formInputs: RecoveryPhoneInputs
    val phoneInputs: RecoveryPhoneInputs

    init {
        phoneInputs = RecoveryPhoneInputs(phone, inputModels)
        // Both properties refer to the same object, and getState returns it.
        formInputs = phoneInputs
        postState()
        // Blank also covers whitespace-only input, so a number made of spaces gets focus too.
        if (phone.isBlank()) {
            postFocus(R.id.phone_edit_text, FocusAction.FOCUS)
        }
    }

    fun onContinueClick() {
        if (validateAndFocus(FocusAction.FOCUS)) {
            postNavCommand(RecoveryStep2NavCmd(phoneInputs.getTextById(R.id.phone_edit_text)))
        }
    }

    override fun getState(): RecoveryPhoneInputs = formInputs
}
