package app.pincode

import com.welteza.app.widget.PinCodeView

/**
 * Интерфейс для хранения состояния пин-кода.
 */
fun interface PinCodeStateSource {

    /**
     * Builds the view state from the current input on each call.
     */
    fun getPinState(): PinCodeView.ViewState
}
