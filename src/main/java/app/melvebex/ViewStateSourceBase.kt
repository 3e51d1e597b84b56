package app.melvebex

import app.form.validation.FormState
import app.form.validation.ValidatedInput2

/**
 * Base form state for ViewState providing.
 */
abstract class ViewStateSourceBase(
    inputModels: List<ValidatedInput2>
) : FormState(inputModels) {

    /**
     * Builds the model the screen renders from the current form state.
     */
    abstract fun createViewState(): RecoveryNewStep3ViewStateModel
}
