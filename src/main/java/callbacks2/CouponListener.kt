/*
 * Listener for coupon stake changes, item state updates and clearing.
 */
package callbacks2

import com.welteza.app.model.CouponItemState
import com.welteza.app.model.StakeModel

interface CouponListener {
    fun onStake(stakeModel: StakeModel)
    fun onCouponItem(couponItemState: CouponItemState)
    fun onClear()
}
