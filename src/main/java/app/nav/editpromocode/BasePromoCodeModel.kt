/*
 * Abstract FormState for the promo code screen; subclasses supply its hint text, save button state
 * and in-progress flag.
 */
package app.nav.editpromocode

import app.form.validation.FormState
import app.form.validation.ValidatedInput2
import app.popup.LoadingButtonModel

abstract class BasePromoCodeModel(inputModels: List<ValidatedInput2>) : FormState(inputModels) {

    abstract fun getHintText(): String
    abstract fun getButtonState(): LoadingButtonModel
    abstract fun isInProgress(): Boolean
}
