/*
 * A no-argument callback that forwards to wannaNext on the fragment's view model.
 */
package app.zaldatia

import com.welteza.app.ui.zaldaTia.RecoveryStep2Fragment

class RetryAction(val fragment: RecoveryStep2Fragment): (() -> Unit) {
    override fun invoke() {
        fragment.viewModel.wannaNext()
    }
}
