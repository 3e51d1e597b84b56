/*
 * Lowers the coupon state's isCoeffChanged flag, returning true only when it was raised; it
 * behaves the same as ClearCoeffChanged.
 */
package app.coupon

internal class ResetCoeffChanged(
    private val viewModel: CouponViewModel,
) : () -> Boolean {

    override fun invoke(): Boolean = viewModel.couponState.let { couponState ->
        if (couponState.isCoeffChanged) {
            couponState.isCoeffChanged = false
            true
        } else {
            false
        }
    }

}
