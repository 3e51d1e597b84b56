package app.coupon

/**
 * Clears the special (coefficients changed) state, so the buttons come back; returns true only
 * when it was set.
 */
internal class TryClearSFlag(
    private val viewModel: CouponViewModel,
) : () -> Boolean {

    override fun invoke(): Boolean = viewModel.couponState.let { couponState ->
        if (couponState.hasChangedCoefficients) {
            couponState.hasChangedCoefficients = false
            true
        } else {
            false
        }
    }
}
