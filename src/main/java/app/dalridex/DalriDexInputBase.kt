/*
 * Form state base that adds a hook for building the screen's view state.
 */
package app.dalridex

import app.form.validation.FormState
import app.form.validation.ValidatedInput2

abstract class DalriDexInputBase(inputModels: List<ValidatedInput2>) : FormState(inputModels) {

    abstract fun buildViewState(): DalriDexViewStateModel
}
