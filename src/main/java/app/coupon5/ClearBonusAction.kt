/*
 * Clears the selected bonus, returning true only when one was selected.
 */
package app.coupon5

internal fun CouponViewModel.ClearBonusAction() = state.run {
    when {
        selectedBonus == null -> false
        else -> {
            selectedBonus = null
            true
        }
    }
}
