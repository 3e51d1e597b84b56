/*
 * Click handler that posts a new SupportNavCmd through the lock-state fragment's view model on
 * every tap.
 */
package app.identification

import android.view.View
import com.welteza.app.model.navCmd.SupportNavCmd
import com.welteza.app.ui.identificationFlow.lockStateProblem.LockStateProblemFragment

class SupportClickListener(
    private val fragment: LockStateProblemFragment,
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        fragment.vm.postNavCommand(SupportNavCmd())
    }
}
