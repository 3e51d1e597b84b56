/*
 * Flips hasBonus and always returns true.
 */
package app.coupon5

internal fun CouponViewModel.ToggleFlagAction() = state.run {
    hasBonus = !hasBonus
    true
}
