/*
 * Form state for the date-of-birth sheet, adding a validity flag and the continue-button model.
 */
package app.identification.fastident

import app.form.validation.FormState
import app.form.validation.ValidatedInput2
import app.popup.LoadingButtonModel

abstract class DateOfBirthState(inputModels: List<ValidatedInput2>) : FormState(inputModels) {
    abstract val isValid2: Boolean

    abstract val continueButtonState: LoadingButtonModel
}
