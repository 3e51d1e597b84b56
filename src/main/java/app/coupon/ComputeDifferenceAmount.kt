/*
 * Lowers the current calculator's amount by the game settings' last withdrawal and feeds the
 * plain-formatted result back through updateAmountText, whose Boolean becomes this action's
 * result.
 */
package app.coupon

import app.util.formatPlain

internal class ComputeDifferenceAmount(
    private val viewModel: CouponViewModel,
) : () -> Boolean {

    override fun invoke(): Boolean = with(viewModel) {
        val currentCalculator = couponState.currentCalculator()

        // Example: an amount of 50 with a last withdrawal of 10 passes the text for 40.
        currentCalculator.updateAmountText(
            rawAmount = currentCalculator
                .getAmountDecimal(
                    user = couponState.user,
                    couponWrapper = couponState.couponWrapper,
                )
                .subtract(
                    couponState.gameSettings.getLastWithdrawal(),
                )
                .formatPlain()
        )
    }

}
