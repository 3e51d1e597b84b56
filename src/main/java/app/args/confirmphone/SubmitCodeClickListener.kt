/*
 * View click listener that calls requestCode on the fragment's view model, not any submit method.
 */
package app.args.confirmphone

import android.view.View
import com.welteza.app.ui.identificationFlow.confirmPhoneStep2.ConfirmPhoneStep2Fragment

class SubmitCodeClickListener(
    private val fragment: ConfirmPhoneStep2Fragment
) : (View) -> Unit {

    override fun invoke(it: View) {
        fragment.viewModel.value.requestCode()
    }
}
