/*
 * Click action that hands off to the fragment view model's resendCode.
 */
package app.args.confirmphone

import com.welteza.app.ui.identificationFlow.confirmPhoneStep2.ConfirmPhoneStep2Fragment

class ResendCodeAction(
    private val fragment: ConfirmPhoneStep2Fragment
) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.value.resendCode()
    }
}
