package app.pincode

import com.welteza.app.widget.PinCodeView

class PinCodeInputState : PinCodeStateSource {

    var code: String = ""

    val mode: PinCodeView.State.Mode = PinCodeView.State.Mode.NORMAL

    override fun getPinState(): PinCodeView.State {
        // Mode is always NORMAL; the third flag is true once the code has a non-blank char.
        return PinCodeView.State(code, mode, code.isNotBlank(), false)
    }
}
