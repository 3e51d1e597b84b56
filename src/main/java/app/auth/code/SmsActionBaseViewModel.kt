/*
 * Declares the read-only state contract of an SMS code form: a typed result value, top and bottom
 * loading-button models, and whether a code is being sent.
 */
package app.auth.code

import app.form.validation.FormState
import app.form.validation.ValidatedInput2
import app.popup.LoadingButtonModel

abstract class SmsActionBaseViewModel<out T>(
    inputModels: List<ValidatedInput2>
) : FormState(inputModels) {

    abstract fun getValue(): T
    abstract fun getTopModel(): LoadingButtonModel
    abstract fun getBottomModel(): LoadingButtonModel
    abstract fun isSendingCode(): Boolean
}
