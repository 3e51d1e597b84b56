/*
 * Registration view state for the promo code form. Whether the promo field shows follows the
 * bundle's flag, while the loading and button states are derived from isValid. On construction, a
 * promo code already in the bundle is checked against the promo code input.
 */
package app.promocode

import app.contract.BetCurrencyFormatter
import app.form.validation.ValidatedInput2
import app.popup.LoadingButtonModel
import com.welteza.app.bet.R
import com.welteza.app.model.BetCurrency
import com.welteza.app.model.PromoCodeBundle
import com.welteza.app.model.textWrapper.toTextWrapper

class PromoCodeInputModel(
    inputModels: List<ValidatedInput2>,
    currenciesHelper: BetCurrencyFormatter,
    val promoCodeBundle: PromoCodeBundle,

    ) : RegistrationViewState(inputModels) {
    /**
     * Starts as null.
     */
    var currency: BetCurrency? = null

    var isCurrencyEnabled: Boolean = true

    override val isPromoCodeVisible: Boolean
        get() = promoCodeBundle.promoCodeIsEnabled

    override val isAgreementChecked: Boolean
        get() = isCurrencyEnabled

    override val isLoading: Boolean
        get() = isValid

    /**
     * A new model is built on each read, so it reflects isValid at that moment; while isValid is
     * true, the button shows loading and cannot be clicked.
     */
    override val registerButtonState: LoadingButtonModel
        get() = LoadingButtonModel(
            isLoading = isValid,
            textWrapper = R.string.register.toTextWrapper(),
            viewClickable = !isValid,
        )

    /**
     * Its JVM getter is named isValidFlag instead of the default isValid.
     */
    @get:JvmName("isValidFlag")
    var isValid: Boolean = false

    init {
        promoCodeBundle.promoCode?.let {
            // Runs only when the bundle carries a code; a null code skips this check.
            isValidById(R.id.promo_code_edit_text, it)
        }

        currency?.let {
            isValidById(R.id.currency_edit_text, currenciesHelper.format(it))
        }
    }
}
