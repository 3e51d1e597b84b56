/*
 * Click handler that asks the fragment's view model to request a code, reading viewModel from the
 * fragment on each click rather than holding it.
 */
package confirmphone.step1

import android.view.View
import com.welteza.app.ui.identificationFlow.confirmPhoneStep1.ConfirmPhoneStep1Fragment

class SendCodeClickListener(
    private val fragment: ConfirmPhoneStep1Fragment,
) : (View) -> Unit {

    override fun invoke(view: View) {
        val viewModel = fragment.viewModel
        viewModel.requestCode()
    }
}
