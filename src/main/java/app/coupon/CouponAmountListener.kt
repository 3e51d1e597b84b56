/*
 * Connects an AmountView on the coupon screen to the dialog's view model. Minus, plus and typed
 * input each wrap that view model in an amount computation and pass it to postIfChanged. Limits
 * come from the view model's appReport, which is read once when the listener is built.
 */
package app.coupon

import com.welteza.app.model.AmountViewFrom
import com.welteza.app.uiCore.widget.AmountView
import app.analytics.AnalyticsListener

class CouponAmountListener(private val dialog: CouponDialogFragment) : AmountView.Listener {

    private val amountState = dialog.viewModel2.appReport
    override fun getAmountFrom() = AmountViewFrom.COUPON_SCREEN

    override fun getLimits(): AnalyticsListener {
        return amountState
    }

    override fun onMinusClick() {
        dialog.viewModel2.postIfChanged(ComputeDifferenceAmount(dialog.viewModel2))
    }

    override fun onPlusClick() {
        dialog.viewModel2.postIfChanged(ComputeSumAmount(dialog.viewModel2))
    }

    override fun onAmountChanged(amountUserInput: String) {
        dialog.viewModel2.postIfChanged(ParseSourceAmount(dialog.viewModel2, amountUserInput))
    }

    override fun isInputBlocked(): Boolean = false
}
