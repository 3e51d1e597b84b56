/*
 * Pairs a button's enabled flag with its CouponButton view state.
 */
package app.coupon5

import com.welteza.app.uiCore.widget.CouponButton

data class CouponButtonState(val enabled: Boolean, val viewState: CouponButton.ViewState)
