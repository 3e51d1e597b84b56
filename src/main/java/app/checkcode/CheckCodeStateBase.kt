/*
 * Form state whose subclasses build a CheckCodeViewStateModel through buildState.
 */
package app.checkcode

import app.form.validation.FormState
import app.form.validation.ValidatedInput2

abstract class CheckCodeStateBase(
    inputModels: List<ValidatedInput2>,
) : FormState(inputModels) {

    abstract fun buildState(): CheckCodeViewStateModel
}
