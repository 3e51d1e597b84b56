/*
 * Handles the continue tap on the password recovery screen: it validates the form, sends the new
 * password with the phone and SMS code from the bundle, then logs in. The flag on the form state
 * is set and posted while the request runs so the button shows loading; success clears it and
 * navigates to the finishing screen, and failure clears it and shows a mapped error message.
 */
package recovery.step4

import android.view.View
import app.form.validation.FocusAction
import app.util.stripLeadingPlus
import com.welteza.app.bet.R
import com.welteza.app.model.AuthCredential
import com.welteza.app.model.LoginBy
import com.welteza.app.model.PhoneModelCreator
import com.welteza.app.model.navCmd.AuthFinishNavCmd
import com.welteza.app.ui.recoveryStep4.RecoveryStep4Fragment
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

class ContinueClickHandler(private val fragment: RecoveryStep4Fragment) : (View) -> Unit {

    override fun invoke(view: View) {
        with(fragment.viewModel) {
            // Validation runs with the FOCUS action before anything is sent; an invalid form ends
            // the tap.
            val isValid = validateAndFocus(FocusAction.FOCUS)

            if (!isValid) return

            val formState = inputState

            // The flag is true only while a request runs, so repeated taps are dropped until it
            // finishes.
            if (inputState.isSubmitEnabled()) return

            val newPassword = formState.getTextById(R.id.password_edit_text)

            launch {
                // The leading plus is stripped for the recovery call, while the login builds its
                // phone model from the raw value.
                val phone = bundle.phone.stripLeadingPlus()

                runCatching {
                    inputState.submitEnabled = true
                    postState()

                    recoveryRepository.updateAddress(phone, bundle.smsCode, newPassword)
                    loginRepository.loginWithCredential(
                        loginBy = LoginBy.PHONE_AND_PASSWORD,
                        login = newPassword,
                        remember = true,
                        credential = AuthCredential.PHONE(PhoneModelCreator.createByAnyPhone(bundle.phone))
                    )
                }.onSuccess {
                    inputState.submitEnabled = false
                    postState()

                    postNavCommand(AuthFinishNavCmd)
                }.onFailure { throwable ->
                    // A cancellation is reported by its cause; one without a cause is ignored.
                    val actualThrowable = if (throwable is CancellationException) throwable.cause else throwable

                    if (actualThrowable != null) {
                        inputState.submitEnabled = false
                        postState()
                        showError(errorMessageHandler.handle(actualThrowable))
                    }
                }
            }
        }
    }
}
