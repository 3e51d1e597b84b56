/*
 * Reacts to pin pad input on the quick-login screen by editing the view model's pin code and
 * posting state after each change. When the fourth digit arrives, the code is compared with the
 * stored quick login from the flow-specific storage. A match sets LOADING and starts a pin login
 * after 250 ms. A mismatch records a failed attempt, sets ERROR and launches delayError to clear
 * it a second later. The biometric button only posts an Event on the view model's eventLiveData.
 */
package app.quicklogin

import com.welteza.app.bet.R
import com.welteza.app.model.AuthFlowType
import com.welteza.app.model.Event
import com.welteza.app.model.LoginBy
import com.welteza.app.model.incrementUnsuccessfulLoginAttempt
import com.welteza.app.model.uiMessage.ToastUIMessage
import com.welteza.app.ui.quickLogin.QuickLoginFragment
import com.welteza.app.widget.PinCodeView
import kotlinx.coroutines.launch
import app.util.getStringOrEmpty
import app.livechat2.quickLogin

class PinCodeListener(
    private val fragment: QuickLoginFragment
) : PinCodeView.PinCodeListener {

    override fun onDigitEntered(c: Char) {
        with(fragment.viewModel) {
            val pinState = pinState
            val code: String = pinState.pinCode + c
            // A fifth digit is dropped without posting state, so the code never exceeds four
            // characters; for example "1234" plus '5' returns at once.
            if (code.length > 4) {
                return
            }

            pinState.pinCode = code

            if (code.length == 4) {
                val login = when (remoteSettingsGetter.localeConfig.authSettings.resolveAuthFlowType()) {
                    AuthFlowType.OLD -> loginStorage.quickLogin
                    AuthFlowType.NEW -> authNewStorage.quickLogin
                }
                if (login != null) {
                    if (login.code != code) {
                        // The returned number is appended to the remaining-attempts text. A value
                        // of zero or less resets the login instead of showing the toast.
                        val unsuccessfulLoginAttempts = incrementUnsuccessfulLoginAttempt()
                        if (unsuccessfulLoginAttempts <= 0) {
                            resetLogin()
                        } else {
                            val remainingAttemptsMessage =
                                application.getStringOrEmpty(
                                    R.string.quick_login_remaining_attempts_message
                                ) + " $unsuccessfulLoginAttempts"
                            postMessage(ToastUIMessage(remainingAttemptsMessage))
                        }
                        // Set after either branch, so a mismatch that triggered resetLogin also
                        // shows ERROR until delayError returns it to NORMAL.
                        pinState.pinStatus = PinCodeView.ViewState.Status.ERROR
                        launch { delayError() }
                    } else {
                        pinState.pinStatus = PinCodeView.ViewState.Status.LOADING
                        launch { loginWithDelay(250L, LoginBy.PIN_CODE, login) }
                    }
                } else {
                    // Reaching four digits with no stored quick login resets the login.
                    resetLogin()
                }
            }
            postState()
        }
    }

    override fun removeLast() {
        with(fragment.viewModel) {
            val pinState = pinState
            val code = pinState.pinCode
            // Removing a digit from an empty code does nothing and posts no state.
            if (code.isEmpty()) {
                return
            }
            pinState.pinCode = code.substring(0, code.length - 1)
            postState()
        }
    }

    override fun onBiometricClick() {
        fragment.viewModel.eventLiveData.postValue(Event)
    }
}
