/*
 * Extends the form state with a submit flag check and a builder that turns the state into a
 * loading-button model.
 */
package recovery.step4

import app.form.validation.FormState
import app.form.validation.ValidatedInput2
import app.popup.LoadingButtonModel

abstract class BaseFormState(inputModels: List<ValidatedInput2>) : FormState(inputModels) {

    abstract fun isSubmitEnabled(): Boolean

    abstract fun buildState(): LoadingButtonModel
}
