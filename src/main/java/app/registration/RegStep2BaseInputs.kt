/*
 * Form state over validated inputs that also reports loading and builds the matching
 * loading-button model.
 */
package app.registration

import app.form.validation.FormState
import app.form.validation.ValidatedInput2
import app.popup.LoadingButtonModel

abstract class RegStep2BaseInputs(
    inputModels: List<ValidatedInput2>
) : FormState(inputModels) {
    abstract fun isLoading(): Boolean

    abstract fun createState(): LoadingButtonModel
}
