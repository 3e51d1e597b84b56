/*
 * Acts as a (View) -> Unit click listener that ignores the clicked view and calls wannaAction on
 * the fragment's view model.
 */
package verification2

import android.view.View
import com.welteza.app.ui.verificationFlow.warning.VerificationWarningFragment

class VerificationWarningClickHandler(
    private val fragment: VerificationWarningFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.viewModel.wannaAction()
    }
}
