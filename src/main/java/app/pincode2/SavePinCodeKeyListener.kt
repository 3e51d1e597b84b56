/*
 * Drives the confirm step of saving a PIN: digits build the code in the view model's shared
 * pinCodeState up to four characters, and each accepted change is posted. At four digits the code
 * is compared with the view model's code. A mismatch shows ERROR and a toast, then resets after a
 * second. A match locks the pad, shows loading, saves the flag, reports a settings event, shows
 * SUCCESS for a second and navigates with AuthFinishNavCmd. Errors while saving reset the pad and
 * show a mapped message.
 */
package app.pincode2

import app.analytics2.SettingsChangeEvent
import com.welteza.app.bet.R
import com.welteza.app.model.SettingsHelper
import com.welteza.app.model.navCmd.AuthFinishNavCmd
import com.welteza.app.model.uiMessage.ToastUIMessage
import com.welteza.app.ui.savePinCodeStep2.SavePinCodeStep2Fragment
import com.welteza.app.widget.PinCodeView
import com.welteza.app.widget.PinCodeView.ViewState.Status.ERROR
import com.welteza.app.widget.PinCodeView.ViewState.Status.LOADING
import com.welteza.app.widget.PinCodeView.ViewState.Status.NORMAL
import com.welteza.app.widget.PinCodeView.ViewState.Status.NORMAL_AND_LOCKED
import com.welteza.app.widget.PinCodeView.ViewState.Status.SUCCESS
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.livechat2.quickLogin

class SavePinCodeKeyListener(
    private val fragment: SavePinCodeStep2Fragment
) : PinCodeView.PinCodeListener {

    override fun onDigitEntered(c: Char) {
        val viewModel = fragment.viewModel
        val pinCodeState = viewModel.pinCodeState
        val newValue = pinCodeState.code + c

        // A fifth digit is dropped: with "1234" entered, newValue is "12345" and nothing changes
        // or is posted.
        if (newValue.length <= 4) {
            pinCodeState.code = newValue

            if (newValue.length == 4) {
                if (viewModel.code != newValue) {
                    pinCodeState.mode = ERROR
                    viewModel.postMessage(ToastUIMessage(R.string.login_save_pin_pad_codes_do_not_match_message))

                    viewModel.launch {
                        // The reset runs when the delay completes or is cancelled with a cause; a
                        // plain cancellation skips it.
                        val delayResult = runCatching { delay(1000) }
                        val delayError = delayResult.exceptionOrNull()
                        if (delayError !is CancellationException || delayError.cause != null) {
                            pinCodeState.mode = NORMAL
                            pinCodeState.code = ""
                            viewModel.postState()
                        }
                    }
                } else {
                    viewModel.launch {
                        // Clears the code and unlocks the pad so the PIN can be entered again; a
                        // cause-less cancellation returns first.
                        suspend fun SavePinCodeStep2ViewModel.fail(exception: Throwable) {
                            // A cancellation is only reported through its cause
                            val error = when (exception) {
                                is CancellationException -> exception.cause ?: return
                                else -> exception
                            }
                            pinCodeState.mode = NORMAL
                            pinCodeState.code = ""
                            postState()

                            showError(errorMessageHandler.toErrorMessage(error))
                        }

                        try {
                            pinCodeState.mode = NORMAL_AND_LOCKED
                            viewModel.postState()
                            delay(250)

                            pinCodeState.mode = LOADING
                            viewModel.postState()

                            // Biometrics count as enabled unless biometricEnabled is explicitly
                            // false: a null quickLogin or a null flag gives true.
                            val biometric = viewModel.loginStorage.quickLogin?.biometricEnabled != false
                            viewModel.deviceTokenRepository.saveFlag(viewModel.code, biometric)
                        } catch (e: Throwable) {
                            viewModel.fail(e)
                            return@launch
                        }

                        // Reached only after the save succeeds.
                        viewModel.appReport.onReportReady(
                            SettingsChangeEvent(
                                SettingsHelper.run { viewModel.loginStorage.quickLogin.settingModel },
                                SavePinCodeStep2ViewModel.savePinCodeScreen,
                                null,
                            )
                        )

                        pinCodeState.mode = SUCCESS
                        viewModel.postState()

                        delay(1000)
                        viewModel.postNavCommand(AuthFinishNavCmd)
                    }
                }
            }

            // Posts the new code, and for a mismatch the ERROR mode, without waiting for the
            // launched coroutines.
            viewModel.postState()
        }
    }

    override fun removeLast() {
        val viewModel = fragment.viewModel
        val pinCodeState = viewModel.pinCodeState

        val oldValue = pinCodeState.code
        val oldValueLength = oldValue.length
        // Deleting on an empty code does nothing; "123" becomes "12".
        if (oldValueLength != 0) {
            pinCodeState.code = oldValue.substring(0, oldValueLength - 1)
            viewModel.postState()
        }
    }

    override fun onBiometricClick() {

    }
}
