/*
 * Passes raw text to state.setAmountText and returns its Boolean result unchanged.
 */
package app.coupon5

internal fun CouponViewModel.ApplyAmountTextAction(
    text: String
): Boolean {
    return state.setAmountText(text)
}
