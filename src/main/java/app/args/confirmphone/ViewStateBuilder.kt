/*
 * A form state over validated inputs that can also produce the step 2 view state.
 */
package app.args.confirmphone

import app.form.validation.FormState
import app.form.validation.ValidatedInput2

abstract class ViewStateBuilder(inputModels: List<ValidatedInput2>) : FormState(inputModels) {

    abstract fun buildViewState(): ConfirmPhoneStep2ViewStateModel
}
