/*
 * Raises the coupon state's isCoeffChanged flag, returning true only when it was lowered before
 * and false when already raised.
 */
package app.coupon

internal class StartCoeffChangedOnce(
    private val viewModel: CouponViewModel,
) : () -> Boolean {

    override fun invoke(): Boolean = viewModel.couponState.let { couponState ->
        if (couponState.isCoeffChanged) {
            false
        } else {
            couponState.isCoeffChanged = true
            true
        }
    }

}
