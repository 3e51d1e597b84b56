/*
 * Zero-argument callback that forwards to the fragment's view model wannaNext.
 */
package app.melveBex.vm

import com.welteza.app.ui.melveBex.RecoveryStep3Fragment

class NextCallLambda(private val fragment: RecoveryStep3Fragment) : () -> Unit {
    override fun invoke() = fragment.viewModel.wannaNext()
}
