/*
 * Click handler that clears the session held by the referral view model's promo code repository.
 */
package referral

import android.view.View
import com.welteza.app.ui.referralFlow.ReferralFragment

class OnPromoCodeInfoClick(private val fragment: ReferralFragment) :
    (View) -> Unit {

    override fun invoke(view: View) {
        fragment.referralViewModel.promoCodeRepository.clearSession()
    }
}
