package app.coupon

import com.welteza.app.model.AmountViewFrom
import com.welteza.app.uiCore.widget.AmountView

/**
 * Passes amount view events on to the dialog's view model as commands.
 */
class CouponAmountListener(private val dialog: CouponDialogFragment) : AmountView.Listener {

    /**
     * Captured once at construction, so getLimits returns this same object on every call.
     */
    private val amountState = dialog.amountState
    override val amountFrom = AmountViewFrom.COUPON_SCREEN

    override fun getLimits(): AmountView.Listener.AmountState {
        return amountState
    }

    override fun onMinusClick() {
        dialog.viewModel.postIfChanged(AmountPlusCommand(dialog.viewModel))
    }

    override fun onPlusClick() {
        dialog.viewModel.postIfChanged(AmountMinusCommand(dialog.viewModel))
    }

    override fun onAmountChanged(amountUserInput: String) {
        dialog.viewModel.postIfChanged(ParseSourceAmount(dialog.viewModel, amountUserInput))
    }

    /**
     * This listener never blocks input in the amount field.
     */
    override fun isInputBlocked(): Boolean = false
}
