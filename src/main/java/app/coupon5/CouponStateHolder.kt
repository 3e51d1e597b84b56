/*
 * Mutable holder for a coupon button's current view state.
 */
package app.coupon5

import com.welteza.app.uiCore.widget.CouponButton

class CouponStateHolder {

    /**
     * Stays null until a caller assigns a state.
     */
    var viewState: CouponButton.ViewState? = null
}
