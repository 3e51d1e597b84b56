/*
 * Locks the state if it is unlocked, returning true only when this changes it.
 */
package app.coupon5

internal fun CouponViewModel.MarkLansaVoFlagAction() = when (state.isLocked) {
    true -> false
    else -> {
        state.isLocked = true
        true
    }
}
