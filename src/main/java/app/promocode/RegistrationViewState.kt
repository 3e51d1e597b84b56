/*
 * Adds the read-only flags a registration screen needs on top of FormState: loading, button model,
 * agreement check and promo code visibility.
 */
package app.promocode

import app.form.validation.FormState
import app.form.validation.ValidatedInput2
import app.popup.LoadingButtonModel

abstract class RegistrationViewState(inputModels: List<out ValidatedInput2>) : FormState(inputModels) {

    abstract val isLoading: Boolean
    abstract val registerButtonState: LoadingButtonModel
    abstract val isAgreementChecked: Boolean
    abstract val isPromoCodeVisible: Boolean

}
