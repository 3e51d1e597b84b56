/*
 * Keeps coupons in memory, one per id; saving replaces a coupon with the same id and moves it to
 * the end of the list.
 */
package app.storage

import app.livechat2.CouponStorage
import com.welteza.app.model.CouponItem

class CouponItemStorage : CouponStorage {

    private var couponItems = ArrayList<CouponItem>()

    override fun removeCoupon(value: CouponItem) {
        couponItems.find { it.id == value.id }
            ?.let { couponItems.remove(it) }
    }

    override val coupons: ArrayList<CouponItem>
        get() = couponItems


    override fun saveCoupon(value: CouponItem) {
        removeCoupon(value)
        couponItems.add(value)
    }

    override fun deleteAll() {
        // A new list is assigned, so a list taken earlier from coupons keeps its old items.
        couponItems = ArrayList()
    }


}
