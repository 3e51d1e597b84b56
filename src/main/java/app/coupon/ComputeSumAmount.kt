/*
 * Raises the current calculator's amount by the game settings' upper limit and feeds the
 * plain-formatted sum back through updateAmountText, returning its Boolean.
 */
package app.coupon

import app.util.formatPlain

internal class ComputeSumAmount(
    private val viewModel: CouponViewModel,
) : () -> Boolean {

    override fun invoke(): Boolean = with(viewModel) {
        val currentCalculator = couponState.currentCalculator()

        // Example: an amount of 50 with an upper limit of 100 passes the text for 150.
        currentCalculator.updateAmountText(
            rawAmount = currentCalculator
                .getAmountDecimal(
                    user = couponState.user,
                    couponWrapper = couponState.couponWrapper,
                )
                .add(
                    couponState.gameSettings.getUpperLimit(),
                )
                .formatPlain()
        )
    }

}
