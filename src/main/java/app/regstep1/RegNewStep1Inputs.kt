/*
 * Holds the first registration step's form fields, promo-code settings and two flags, and turns
 * them into the view state that the registration page renders.
 */
package app.regstep1

import com.welteza.app.bet.R
import com.welteza.app.model.PromoCodeBundle
import com.welteza.app.model.textWrapper.toTextWrapper
import app.form.validation.ValidatedInput2 as InputModel
import app.popup.LoadingButtonModel

class RegNewStep1Inputs(
    inputModels: List<InputModel>,
    private val promoCodeBundle: PromoCodeBundle
) : RegNewStep1InputsBase(inputModels) {

    /**
     * While true, the register button is disabled and shows loading, and the page shows loading.
     */
    var sending: Boolean = false
    /**
     * Exposed as isAgreementAccepted, and starts as true.
     */
    var needConfirm: Boolean = true

    init {
        // A prefilled promo code is run through its field's check as soon as the form is built.
        promoCodeBundle.promoCode?.let { isValidById(R.id.promo_code_edit_text, it) }
    }

    override fun createState(): RegFormPageViewStateModel {
        return RegFormPageViewStateModel(
            isLoading = sending,
            promoCodeIsEnabled = promoCodeBundle.promoCodeIsEnabled,
            isAgreementAccepted = needConfirm,
            registerButtonModel = LoadingButtonModel(
                enabled = !sending,
                isLoading = sending,
                textWrapper = R.string.register.toTextWrapper(),
                viewClickable = !sending
            )
        )
    }
}
