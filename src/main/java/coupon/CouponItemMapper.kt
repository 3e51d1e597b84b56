/*
 * Declares how a coupon, its type, earlier total or handicap values and a stake-change flag become
 * a list of display items.
 */
package coupon

import adapter.FlexibleItem
import com.welteza.app.model.CouponType
import com.welteza.app.model.CouponWrapper
import com.welteza.app.model.TotalOrHandicapModel

interface CouponItemMapper {

    fun mapCoupon(
        couponType: CouponType,
        couponWrapper: CouponWrapper,
        oldTotalOrHandicapList: List<TotalOrHandicapModel>,
        isStakeChanged: Boolean,
    ): List<FlexibleItem>
}
