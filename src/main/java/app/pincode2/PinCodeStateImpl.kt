/*
 * Callers set the code and status fields directly, and each getStatus call builds a fresh
 * ViewState from them. The remove control is visible only for non-blank code, and biometrics are
 * always hidden.
 */
package app.pincode2

import com.welteza.app.widget.PinCodeView

class PinCodeStateImpl : PinCodeStatusProvider {
    var code: String = ""
    var mode: PinCodeView.ViewState.Status = PinCodeView.ViewState.Status.NORMAL

    override fun getStatus(): PinCodeView.ViewState {
        return PinCodeView.ViewState(
            code = code,
            status = mode,
            removeVisible = code.isNotBlank(),
            biometricVisible = false
        )
    }
}
