/*
 * Retry callback that calls the fragment's applyPromoOrAuthorize again.
 */
package app.promo

import com.welteza.app.ui.promotionsFlow.PromotionsFragment

class PromotionsRetryAction(private val fragment: PromotionsFragment) :
    () -> Unit {

    override fun invoke() {
        PromotionsFragment.applyPromoOrAuthorize(fragment)
    }

}
