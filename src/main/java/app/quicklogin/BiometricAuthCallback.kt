/*
 * Handles the biometric prompt's outcome on the quick-login screen. Errors are shown as a toast.
 * On success it reads the stored quick login from the old or new storage, chosen by the resolved
 * auth flow type. It then copies that login's code into the pin state and starts a biometric login
 * after a 500 ms delay, or resets the login when nothing is stored.
 */
package app.quicklogin

import androidx.biometric.BiometricPrompt
import com.welteza.app.model.AuthFlowType
import com.welteza.app.model.LoginBy
import com.welteza.app.model.uiMessage.ToastUIMessage
import com.welteza.app.ui.quickLogin.QuickLoginFragment
import kotlinx.coroutines.launch
import app.livechat2.quickLogin

class BiometricAuthCallback(
    private val fragment: QuickLoginFragment
) : BiometricPrompt.AuthenticationCallback() {

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        // A negative-button dismissal posts no toast and leaves the state untouched.
        if (errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
            return
        }
        fragment.viewModel.postMessage(ToastUIMessage(errString.toString()))
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        with(fragment.viewModel) {
            val login = when (remoteSettingsGetter.localeConfig.authSettings.resolveAuthFlowType()) {
                AuthFlowType.OLD -> loginStorage.quickLogin
                AuthFlowType.NEW -> authNewStorage.quickLogin
            }
            // Without a stored quick login, resetLogin clears the pin and sends the user to
            // authorization; postState runs after either branch.
            if (login != null) {
                pinState.pinCode = login.code
                launch { loginWithDelay(500L, LoginBy.BIOMETRICS, login) }
            } else {
                resetLogin()
            }
            postState()
        }
    }
}
