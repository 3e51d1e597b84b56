/*
 * Clears the current calculator's selected bonus, returning true only when one was set and is now
 * removed.
 */
package app.coupon

internal class ClearBonusIfSet(
    private val viewModel: CouponViewModel,
) : () -> Boolean {

    override fun invoke(): Boolean = with(viewModel.couponState.currentCalculator()) {
        if (selectedBonus == null) {
            false
        } else {
            selectedBonus = null
            true
        }
    }

}
