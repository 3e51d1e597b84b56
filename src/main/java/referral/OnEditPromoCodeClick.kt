/*
 * Click handler that always posts an edit promo code navigation command through the referral
 * fragment's view model, whatever the current state is.
 */
package referral

import android.view.View
import com.welteza.app.model.navCmd.EditPromoCodeNavCmd
import com.welteza.app.ui.referralFlow.ReferralFragment

class OnEditPromoCodeClick(private val fragment: ReferralFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.referralViewModel.apply {
            postNavCommand(EditPromoCodeNavCmd())
        }
    }
}
