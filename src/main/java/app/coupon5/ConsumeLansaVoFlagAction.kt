/*
 * Unlocks the state if it is locked, returning true only when this changes it.
 */
package app.coupon5

internal fun CouponViewModel.ConsumeLansaVoFlagAction() = when {
    state.isLocked -> {
        state.isLocked = false
        true
    }

    else -> false
}
