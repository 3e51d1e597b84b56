/*
 * Stores the given bonus as the current calculator's selected bonus, returning true only when it
 * differs from the stored one.
 */
package app.coupon

import com.welteza.app.model.Bonus

internal class SetBonusIfChanged(
    private val viewModel: CouponViewModel,
    private val bonus: Bonus,
) : () -> Boolean {

    override fun invoke(): Boolean = with(viewModel.couponState.currentCalculator()) {
        // The check uses equals, so an equal bonus leaves the selection untouched.
        if (selectedBonus == bonus) {
            false
        } else {
            selectedBonus = bonus
            true
        }
    }

}
