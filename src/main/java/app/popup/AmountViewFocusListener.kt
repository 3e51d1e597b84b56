/*
 * Mirrors focus onto the AmountView's two text views and both dividers through their activated
 * state, so they restyle together on gaining and losing focus.
 */
package app.popup

import android.view.View
import com.welteza.app.uiCore.widget.AmountView

class AmountViewFocusListener(
    private val amountView: AmountView
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        with(amountView.binding) {
            textFour.isActivated = hasFocus
            textThree.isActivated = hasFocus
            divider.isActivated = hasFocus
            bottomDivider.isActivated = hasFocus
        }

        // All three conditions must hold; showHints is reset before notifying, so refocusing does
        // not clear the amount again until showHints is set back to true.
        if (hasFocus && amountView.showHints && amountView.canClearOnFocus) {
            amountView.showHints = false
            amountView.listener?.onAmountChanged("")
        }
    }
}
