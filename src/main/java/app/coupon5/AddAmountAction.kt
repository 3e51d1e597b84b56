/*
 * Adds gameSettings' upper limit to the current amount and stores it as plain text.
 */
package app.coupon5

import app.util.DecimalStrings

internal fun CouponViewModel.AddAmountAction() = state.run {
    setAmountText(
        DecimalStrings.formatPlain(
            getAmountOrZero().add(gameSettings.getUpperLimit())
        )
    )
}
