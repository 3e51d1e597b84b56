/*
 * A base form state whose subclasses must build the registration page's view state.
 */
package app.regstep1

import app.form.validation.FormState
import app.form.validation.ValidatedInput2 as InputModel

abstract class RegNewStep1InputsBase(inputModels: List<InputModel>) : FormState(inputModels) {
    abstract fun createState(): RegFormPageViewStateModel
}
