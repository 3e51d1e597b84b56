/*
 * Feeds keypad input into the step-one fragment's view model. Digits are appended up to four, a
 * full code triggers navigation to step two carrying it, and each change republishes the shared
 * state so the view redraws.
 */
package app.pincode

import com.welteza.app.ui.savePinCodeStep1.SavePinCodeStep1Fragment
import com.welteza.app.model.navCmd.SavePinCodeStep2NavCmd
import com.welteza.app.widget.PinCodeView

class PinCodeInputListener(private val fragment: SavePinCodeStep1Fragment) : PinCodeView.PinCodeListener {

    override fun onBiometricClick() {
    }

    override fun onDigitEntered(char: Char) {
        val pcViewModel = fragment.viewModel
        val pinCodeInput = pcViewModel.pinCodeState
        val newCode = pinCodeInput.code + char

        // A fifth digit is ignored outright, and no state is posted for it.
        if (newCode.length <= 4) {
            pinCodeInput.code = newCode

            if (newCode.length == 4) {
                // Navigation is posted before the state update, and the stored code stays at four
                // digits.
                pcViewModel.postNavCommand(SavePinCodeStep2NavCmd(newCode))
            }

            pcViewModel.stateLiveData.postValue(pcViewModel.pinCodeState)
        }
    }

    override fun removeLast() {
        val pcViewModel = fragment.viewModel
        val pinCodeState = pcViewModel.pinCodeState
        val code = pinCodeState.code

        if (code.isNotEmpty()) {
            val newCode = code.substring(0, code.length - 1)

            pinCodeState.code = newCode
            pcViewModel.stateLiveData.postValue(pcViewModel.pinCodeState)
        }
    }
}
