/*
 * Keeps coupon items in a mutable ArrayList, with save, remove and delete-all operations.
 */
package app.livechat2

import com.welteza.app.model.CouponItem

interface CouponStorage {
    val coupons: ArrayList<CouponItem>
    fun saveCoupon(couponItem: CouponItem)
    fun removeCoupon(couponItem: CouponItem)

    fun deleteAll()
}
