/*
 * Form state contract for recovery step three: builds the next and resend button models and
 * reports whether a request is running.
 */
package app.melveBex.vm

import app.form.validation.FormState
import app.form.validation.ValidatedInput2
import app.popup.LoadingButtonModel

abstract class BaseRecoveryStep3ViewModel(
    inputModels: List<ValidatedInput2>,
) : FormState(inputModels) {
    abstract fun nextState(): LoadingButtonModel
    abstract fun resendState(): LoadingButtonModel
    abstract fun isBusy(): Boolean
}
