/*
 * Form state over the given inputs that can also build the re-prepare view state.
 */
package nav.reprepare

import app.form.validation.FormState
import app.form.validation.ValidatedInput2

abstract class RePrepareModelBuilder(
    inputModels: List<out ValidatedInput2>
) : FormState(inputModels) {
    abstract fun buildViewState(): RePrepareViewState
}
