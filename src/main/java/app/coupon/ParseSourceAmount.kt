/*
 * Passes the given raw amount text unchanged to the current calculator and returns
 * updateAmountText's Boolean result.
 */
package app.coupon

internal class ParseSourceAmount(
    private val viewModel: CouponViewModel,
    private val sourceAmountText: String,
) : () -> Boolean {

    override fun invoke(): Boolean = viewModel.couponState.currentCalculator().updateAmountText(
        rawAmount = sourceAmountText,
    )

}
