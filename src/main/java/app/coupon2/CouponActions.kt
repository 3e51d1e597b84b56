/*
 * Callbacks for coupon edits: removing, selecting, adding or changing an item (the last two with
 * its coupon type), plus clearing and resetting the coupon.
 */
package app.coupon2

import com.welteza.app.model.CouponItem
import com.welteza.app.model.CouponType

interface CouponActions {
    fun onCouponItemRemoved(couponItem: CouponItem)
    fun onCouponItemAdded(couponType: CouponType, couponItem: CouponItem)
    fun onCouponItemChanged(couponType: CouponType, couponItem: CouponItem)
    fun onCouponItemSelected(couponItem: CouponItem)
    fun clearCoupon()
    fun resetCoupon()
}
