/*
 * No-argument action that posts the popup navigation command through the bonus info fragment's
 * view model.
 */
package app.bonusinfo2

import com.welteza.app.model.navCmd.PopupNavCmd
import com.welteza.app.ui.bonusInfoFlow.BonusInfoFragment

class ShowPopupAction(
    val fragment: BonusInfoFragment
) : () -> Unit {
    override fun invoke() = fragment.run {
        viewModel.postNavCommand(PopupNavCmd)
    }
}
