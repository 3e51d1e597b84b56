/*
 * Click handler that starts a manual verification status refresh in the coroutine scope of the
 * fragment's view model, unless a load is already running.
 */
package app.verification.processing

import android.view.View
import com.welteza.app.ui.verificationFlow.processing.VerificationProcessingFragment
import kotlinx.coroutines.launch

class RefreshClickListener(
    private val fragment: VerificationProcessingFragment,
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.viewModel.let { vm ->
            // A refresh already in progress is not restarted
            if (!vm.processingState.canRefresh) {
                vm.launch { vm.wannaRefreshStatus(isManualRefresh = true) }
            }
        }
    }
}
