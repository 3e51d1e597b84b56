/*
 * A mutable PIN holder that renders a ViewState in NORMAL mode and marks whether the code is
 * non-blank.
 */
package app.pincode

import com.welteza.app.widget.PinCodeView

class PinCodeInputState : PinCodeStateSource {

    var code: String = ""

    val mode: PinCodeView.ViewState.Status = PinCodeView.ViewState.Status.NORMAL

    override fun getPinState(): PinCodeView.ViewState {
        return PinCodeView.ViewState(code, mode, code.isNotBlank(), false)
    }
}
