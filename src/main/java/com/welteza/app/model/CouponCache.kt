/*
 * Process-wide mutable holder for per-coupon-type amounts and the selected type; clear resets
 * these but leaves ORDINAR_VIEW_SHOWN.
 */
package com.welteza.app.model

object CouponCache {
    var systemAmount: String? = null
    var ordinarAmount: String? = null
    var expressAmount: String? = null
    var selectedCouponType: CouponType? = null
    var ORDINAR_VIEW_SHOWN: Boolean = false

    fun clear() {
        systemAmount = null
        ordinarAmount = null
        expressAmount = null
        selectedCouponType = null
    }
}
