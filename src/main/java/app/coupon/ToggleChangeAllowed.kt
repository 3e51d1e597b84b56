/*
 * Flips the coupon state's isChangeAllowed flag and always returns true, because every call
 * changes it.
 */
package app.coupon

internal class ToggleChangeAllowed(
    private val viewModel: CouponViewModel,
) : () -> Boolean {

    override fun invoke(): Boolean {
        viewModel.couponState.isChangeAllowed = viewModel.couponState.isChangeAllowed.not()
        return true
    }

}
