/*
 * Form state over the given inputs that subclasses must render into a RegNewStep3ViewStateModel.
 */
package app.nav.regnewstep3

import app.form.validation.FormState
import app.form.validation.ValidatedInput2

abstract class RegNewStep3ItemsBase(inputModels: List<ValidatedInput2>) : FormState(inputModels) {
    abstract fun buildViewState(): RegNewStep3ViewStateModel
}
