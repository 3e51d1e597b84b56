/*
 * Lowers the coupon state's isBonusButtonHidden flag, returning true only when it was raised
 * before and false otherwise.
 */
package app.coupon

internal class TryClearBonusButtonHidden(
    private val viewModel: CouponViewModel,
) : () -> Boolean {

    override fun invoke(): Boolean = viewModel.couponState.let { couponState ->
        if (couponState.isBonusButtonHidden) {
            couponState.isBonusButtonHidden = false
            true
        } else {
            false
        }
    }

}
