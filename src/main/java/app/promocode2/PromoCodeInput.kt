/*
 * Concrete promo code form state that builds the apply button from its mutable loading flag and
 * decides submit readiness from the code field.
 */
package app.promocode2

import app.form.validation.ValidatedInput2
import app.popup.LoadingButtonModel
import com.welteza.app.bet.R
import com.welteza.app.model.textWrapper.toTextWrapper

class PromoCodeInput(
    inputModels: List<ValidatedInput2>
) : BasePromoCodeInput(inputModels) {

    override var isLoading: Boolean = false

    var isSubmittable: Boolean = false

    /**
     * The button is enabled and clickable whenever nothing is loading, independent of
     * isSubmitEnabled.
     */
    override val buttonModel: LoadingButtonModel
        get() {
            val isEnabled = !isLoading
            return LoadingButtonModel(
                enabled = isEnabled,
                isLoading = isLoading,
                textWrapper = R.string.apply.toTextWrapper(),
                viewClickable = isEnabled
            )
        }

    override val isSubmitEnabled: Boolean
        get() = getTextById(R.id.promo_code_edit_text).isBlank() && isSubmittable
}
