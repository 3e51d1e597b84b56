/*
 * Selects a bonus unless it equals the current one, then replaces the stored value with the result
 * of findSelectedBonus.
 */
package app.coupon5

import com.welteza.app.model.Bonus

internal fun CouponViewModel.SetBonusAction(
    bonus: Bonus
) = when (state.selectedBonus) {
    bonus -> false
    else -> {
        state.selectedBonus = bonus
        state.selectedBonus = state.findSelectedBonus()
        true
    }
}
