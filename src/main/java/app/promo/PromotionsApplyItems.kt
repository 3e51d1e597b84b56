/*
 * Promo code form state whose apply button shows loading and cannot be clicked while isProcessing
 * is true.
 */
package app.promo

import app.form.validation.ValidatedInput2
import com.welteza.app.bet.R
import com.welteza.app.model.textWrapper.toTextWrapper
import app.popup.LoadingButtonModel

class PromotionsApplyItems(
    inputModels: List<ValidatedInput2>
) : PromotionsItemsBase(inputModels) {

    override fun isApplyEnabled(): Boolean = isProcessing

    override fun buildState(): LoadingButtonModel = LoadingButtonModel(
        isLoading = isProcessing,
        textWrapper = R.string.apply.toTextWrapper(),
        enabled = !isProcessing,
        viewClickable = !isProcessing
    )

    /**
     * Set by applyPromoCode around the request; buildState reads it on each call.
     */
    internal var isProcessing = false
}
