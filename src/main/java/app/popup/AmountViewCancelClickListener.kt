/*
 * Click handler that turns off the AmountView's hints, then, only if a listener is set, reports a
 * minus-click event with the starting amount and calls onMinusClick.
 */
package app.popup

import android.view.View
import app.analytics2.ClickAmountMinusEvent
import com.welteza.app.uiCore.widget.AmountView

class AmountViewCancelClickListener(
    private val amountView: AmountView
) : View.OnClickListener {

    override fun onClick(v: View) {
        amountView.showHints = false
        amountView.listener?.run {
            val amountFrom = getAmountFrom()
            getLimits().report(ClickAmountMinusEvent(amountFrom))

            onMinusClick()
        }
    }
}
