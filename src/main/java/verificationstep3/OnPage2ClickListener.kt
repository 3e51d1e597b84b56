/*
 * Click handler that asks the step 3 view model to open photo selection for the second page,
 * passing the file currently held in state.page2.
 */
package verificationstep3

import android.view.View
import com.welteza.app.model.navCmd.SelectPhotoNavCmd
import com.welteza.app.ui.verificationFlow.step3.VerificationStep3Fragment

internal class OnPage2ClickListener(
    private val fragment: VerificationStep3Fragment,
) : (View) -> Unit {

    override fun invoke(
        view: View
    ) {
        fragment.viewModel.apply {
            // 1228 is the request code for picking the second page
            postNavCommand(SelectPhotoNavCmd(state.page2, 1228))
        }
    }
}
