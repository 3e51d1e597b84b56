/*
 * No-argument action that launches the bonus info view model's refresh in a coroutine started from
 * that view model.
 */
package app.bonusinfo2

import com.welteza.app.ui.bonusInfoFlow.BonusInfoFragment
import kotlinx.coroutines.launch

class LaunchViewModelJobAction(
    val fragment: BonusInfoFragment
) : () -> Unit {
    override fun invoke() {
        fragment.run {
            viewModel.launch {
                viewModel.wannaRefresh()
            }
        }
    }
}
