/*
 * Click handler that opens bonus info with a fixed id and a title read from the fragment's
 * referral title string resource.
 */
package referral

import android.view.View
import com.welteza.app.bet.R
import com.welteza.app.model.navCmd.BonusInfoNavCmd
import com.welteza.app.ui.referralFlow.ReferralFragment

class OnBonusInfoClick(
    private val fragment: ReferralFragment,
) : (View) -> Unit {
    override fun invoke(view: View) {
        BonusInfoNavCmd(
            id = 53,
            title = fragment.getResourceString(R.string.title_referral),
        ).execute(fragment)
    }
}
