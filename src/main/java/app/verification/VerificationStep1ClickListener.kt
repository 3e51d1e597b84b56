/*
 * Click handler for verification step one: only when the view model's focusAndScroll returns true
 * does it store the form's order and post navigation to step two.
 */
package app.verification

import android.view.View
import com.welteza.app.model.navCmd.VerificationStep2NavCmd
import com.welteza.app.ui.verificationFlow.step1.VerificationStep1Fragment

class VerificationStep1ClickListener(
    private val fragment: VerificationStep1Fragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.viewModel.run {
            if (focusAndScroll()) {
                val verificationOrder = form.buildVerificationOrder()
                verificationStorage.setVerificationOrder(verificationOrder)
                postNavCommand(VerificationStep2NavCmd())
            }
        }
    }
}
