/*
 * Abstract form state for a promo code entry that also exposes the button model, submit readiness
 * and loading flags.
 */
package app.promocode2

import app.form.validation.FormState
import app.form.validation.ValidatedInput2
import app.popup.LoadingButtonModel

abstract class BasePromoCodeInput(inputModels: List<ValidatedInput2>) : FormState(inputModels) {

    abstract val buttonModel: LoadingButtonModel
    abstract val isSubmitEnabled: Boolean
    abstract val isLoading: Boolean
}
