/*
 * Click handler that starts the send-code request on the fragment's view model, with no captcha
 * attached.
 */
package dordavel

import android.view.View
import com.welteza.app.ui.recoveryNewStep1Flow.RecoveryNewStep1Fragment

internal class SendCodeClickAction(
    private val fragment: RecoveryNewStep1Fragment
) : (View) -> Unit {

    override fun invoke(it: View) {
        fragment.recoveryViewModel.sendCode(captcha = null)
    }
}
