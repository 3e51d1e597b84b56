/*
 * Click handler that posts a navigation command through the fragment's view model, chosen from the
 * current user's identification info.
 */
package app.identification

import android.view.View
import com.welteza.app.model.navCmd.ChooseIdentNavCmd
import com.welteza.app.model.navCmd.IdentNavCmd
import com.welteza.app.ui.identificationFlow.lockStateProblem.LockStateProblemFragment

class IdentClickListener(
    private val fragment: LockStateProblemFragment,
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        val viewModel = fragment.vm
        // True whenever identInfo is present. A missing user or any null link in the chain gives
        // false, which leads to IdentNavCmd.
        val isStepFourNotCompleted = viewModel.userRepository.user
            ?.additionalInfo
            ?.cpsInfo
            ?.identInfo != null

        val navCmd = if (isStepFourNotCompleted) {
            ChooseIdentNavCmd
        } else {
            IdentNavCmd
        }
        viewModel.postNavCommand(navCmd)
    }
}
