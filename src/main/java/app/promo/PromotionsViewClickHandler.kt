/*
 * Click handler that ignores the clicked view and calls the fragment's applyPromoOrAuthorize.
 */
package app.promo

import android.view.View
import com.welteza.app.ui.promotionsFlow.PromotionsFragment

class PromotionsViewClickHandler(private val fragment: PromotionsFragment) :
    (View) -> Unit {

    override fun invoke(it: View) {
        PromotionsFragment.applyPromoOrAuthorize(fragment)
    }

}
