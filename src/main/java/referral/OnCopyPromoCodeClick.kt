/*
 * Click handler that reads the promo code from the referral view model's session flow and posts a
 * copy command for it.
 */
package referral

import android.view.View
import app.util.getDataOrNull
import com.welteza.app.model.navCmd.CopyPromoCodeNavCmd
import com.welteza.app.ui.referralFlow.ReferralFragment

class OnCopyPromoCodeClick(private val fragment: ReferralFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.referralViewModel.apply {
            val code = getDataOrNull(promoCodeRepository.getSessionFlow())?.promoCode
            // When getDataOrNull yields nothing, or the code is blank, no command is posted and
            // the click has no effect.
            if (!code.isNullOrBlank()) {
                postNavCommand(CopyPromoCodeNavCmd(code))
            }
        }
    }
}
