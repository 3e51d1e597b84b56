/*
 * Click handler that posts a share command for the current non-blank promo code. It then sets
 * shareHintVisible to true for two seconds. While that flag is true, ReferralViewModel shows the
 * share icon and disables the share button.
 */
package referral

import android.view.View
import app.util.getDataOrNull
import com.welteza.app.model.navCmd.SharePromoCodeNavCmd
import com.welteza.app.ui.referralFlow.ReferralFragment
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OnSharePromoCodeClick(private val fragment: ReferralFragment) :
    (View) -> Unit {

    override fun invoke(view: View) {
        fragment.referralViewModel.apply {
            val code = getDataOrNull(promoCodeRepository.getSessionFlow())?.promoCode
            if (!code.isNullOrBlank()) {
                postNavCommand(SharePromoCodeNavCmd(code))

                launch {
                    try {
                        shareHintVisible.value = true
                        delay(2_000)
                        shareHintVisible.value = false
                    } catch (e: Throwable) {
                        // A plain cancellation leaves the flag as it was. Any other failure, or a
                        // cancellation that carries a cause, resets the hint to hidden.
                        if (e !is CancellationException || e.cause != null) {
                            shareHintVisible.value = false
                        }
                    }
                }
            }
        }
    }
}
