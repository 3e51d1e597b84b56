package app.coupon

/**
 * Opens or folds the bonus balances panel; always a change.
 */
internal class TogglePFlag(
    private val viewModel: CouponViewModel,
) : () -> Boolean {

    override fun invoke(): Boolean {
        viewModel.couponState.isBonusButtonHidden = !viewModel.couponState.isBonusButtonHidden
        return true
    }
}
