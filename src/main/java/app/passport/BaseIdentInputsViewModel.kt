/*
 * Extends FormState with the given inputs and makes subclasses supply completion status and the
 * continue button model.
 */
package app.passport

import app.form.validation.FormState
import app.form.validation.ValidatedInput2
import app.popup.LoadingButtonModel

abstract class BaseIdentInputsViewModel(
    inputModels: List<ValidatedInput2>
) : FormState(inputModels) {

    abstract fun getContinueButtonState(): LoadingButtonModel

    abstract fun isComplete(): Boolean
}
