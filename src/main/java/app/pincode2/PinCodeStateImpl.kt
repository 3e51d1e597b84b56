package app.pincode2

import com.welteza.app.widget.PinCodeView

/**
 * Next is enabled once the code has any non-whitespace character; spaces between digits are never
 * shown.
 */
class PinCodeStateImpl : PinCodeStatusProvider {
    var code: String = ""
    var mode: PinCodeView.State.Mode = PinCodeView.State.Mode.NORMAL

    override fun getStatus(): PinCodeView.State {
        return PinCodeView.State(
            pinCode = code,
            mode = mode,
            isNextEnabled = code.isNotBlank(),
            isVisibleSpaces = false
        )
    }
}
