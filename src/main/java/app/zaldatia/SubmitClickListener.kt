/*
 * A click callback that ignores the clicked view and calls wannaRefreshCaptcha on the fragment's
 * view model.
 */
package app.zaldatia

import android.view.View
import com.welteza.app.ui.zaldaTia.RecoveryStep2Fragment

class SubmitClickListener(val fragment: RecoveryStep2Fragment): ((View) -> Unit) {
    override fun invoke(view: View) {
        fragment.viewModel.wannaRefreshCaptcha()
    }
}
