/*
 * Form state over the validated inputs, which subclasses turn into the recovery screen's view
 * state.
 */
package dordavel

import app.form.validation.FormState
import app.form.validation.ValidatedInput2

abstract class RecoveryPageStateSource(inputModels: List<ValidatedInput2>) :
    FormState(inputModels) {

    abstract fun createViewState(): RecoveryPageViewState
}
