package app.coupon

import com.welteza.app.util.toAmountText

internal class ComputeSumAmount(
    private val viewModel: CouponViewModel,
) : () -> Any {

    override fun invoke(): Any = with(viewModel) {
        // Raises the calculator's amount by gameSettings.sum and writes it back as text; for
        // example, 100 plus 10 gives 110.
        val currentCalculator = couponState.currentCalculator()

        currentCalculator.updateAmountText(
            rawAmount = currentCalculator
                .getAmountDecimal(
                    user = couponState.user,
                    couponWrapper = couponState.couponWrapper,
                )
                .add(
                    couponState.gameSettings.sum,
                )
                .toAmountText()
        )
    }

}
