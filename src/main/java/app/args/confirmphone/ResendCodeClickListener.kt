/*
 * View click listener that calls resendCode on the fragment's view model when clicked.
 */
package app.args.confirmphone

import android.view.View
import com.welteza.app.ui.identificationFlow.confirmPhoneStep2.ConfirmPhoneStep2Fragment

class ResendCodeClickListener(
    private val fragment: ConfirmPhoneStep2Fragment
) : (View) -> Unit {

    override fun invoke(it: View) {
        fragment.viewModel.value.resendCode()
    }
}
