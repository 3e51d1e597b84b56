/*
 * Runnable that moves focus to the AmountView's input field and only then opens the keyboard for
 * it.
 */
package app.popup

import app.util.showKeyboard
import com.welteza.app.uiCore.widget.AmountView

class AmountViewFocusRunnable(
    private val amountView: AmountView
) : Runnable {

    override fun run() {
        amountView.binding.inputField.requestFocus()
        amountView.binding.inputField.showKeyboard()
    }
}
