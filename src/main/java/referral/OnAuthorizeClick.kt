/*
 * Click handler that runs an authorize navigation command on the referral fragment and ignores the
 * clicked view.
 */
package referral

import android.view.View
import com.welteza.app.model.navCmd.AuthorizeNavCmd
import com.welteza.app.ui.referralFlow.ReferralFragment

class OnAuthorizeClick(private val fragment: ReferralFragment) :
    (View) -> Unit {

    override fun invoke(view: View) {
        AuthorizeNavCmd().execute(fragment)
    }
}
