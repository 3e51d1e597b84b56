package app.coupon

internal class ParseSourceAmount(
    private val viewModel: CouponViewModel,
    private val sourceAmountText: String,
) : () -> Any {

    /**
     * Passes the text unchanged; all parsing happens in updateAmountText.
     */
    override fun invoke(): Any = viewModel.couponState.currentCalculator().updateAmountText(
        rawAmount = sourceAmountText,
    )

}
