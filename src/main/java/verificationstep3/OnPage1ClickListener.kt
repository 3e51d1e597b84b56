/*
 * Click handler that asks the step 3 view model to open photo selection for the first page,
 * passing the file currently held in state.page1.
 */
package verificationstep3

import android.view.View
import com.welteza.app.model.navCmd.SelectPhotoNavCmd
import com.welteza.app.ui.verificationFlow.step3.VerificationStep3Fragment

internal class OnPage1ClickListener(
    private val fragment: VerificationStep3Fragment,
) : (View) -> Unit {

    override fun invoke(
        view: View
    ) {
        fragment.viewModel.apply {
            // 1488 is the request code for picking the first page
            postNavCommand(SelectPhotoNavCmd(state.page1, 1488))
        }
    }
}
