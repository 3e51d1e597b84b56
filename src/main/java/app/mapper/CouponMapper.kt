package app.mapper

import com.welteza.app.model.Coupon
import com.welteza.app.model.CouponItem
import com.welteza.app.model.CouponWrapper
import model.Coupon2

interface CouponMapper{
    /**
     * Bet ids come as sets, so duplicates collapse; couponItem in createCoupon may be null.
     */
    fun buildWrapper(coupon:Coupon,
                     couponOptional: Map<String, CouponItem>,
                     selectedBetIds: Set<String>,
                     failedBetIds: Set<String>
    ): CouponWrapper

    fun createCoupon(couponItem: CouponItem?, coupon2: Coupon2):Coupon
    fun clearItems(coupon: Coupon):Coupon
    fun addItem(coupon: Coupon, item: CouponItem):Coupon

}
