/*
 * Raises the coupon state's isBonusButtonHidden flag, returning true only when it was lowered
 * before and false when already hidden.
 */
package app.coupon

internal class SetBonusButtonHiddenIfUnset(
    private val viewModel: CouponViewModel,
) : () -> Boolean {

    override fun invoke(): Boolean = viewModel.couponState.let { couponState ->
        if (couponState.isBonusButtonHidden) {
            false
        } else {
            couponState.isBonusButtonHidden = true
            true
        }
    }

}
