/*
 * Maps a tap on a coupon row to a CouponActions call, reading the holder's listener and item at
 * click time so each tap acts on the latest bind. Adding calls onCouponItemRemoved, Added and
 * Deleting call onCouponItemAdded with the coupon type, and NotAdded does nothing.
 */
package app.coupon4

import android.view.View
import com.welteza.app.model.CouponItem
import com.welteza.app.model.CouponItemState

class CouponItemClickListener(
    val holder: CouponItemViewHolder
) : View.OnClickListener {

    override fun onClick(view: View) {
        val listener = holder.listener ?: return
        val item = holder.item ?: return

        when (val couponItemState = item.couponItemState) {
            is CouponItemState.Adding -> {
                listener.onCouponItemRemoved(couponItemState.item)
            }
            is CouponItemState.Added -> {
                listener.onCouponItemAdded(item.couponType, couponItem = couponItemState.item)
            }
            is CouponItemState.Deleting -> {
                listener.onCouponItemAdded(item.couponType, couponItem = couponItemState.item)
            }
            is CouponItemState.NotAdded -> {

            }
        }
    }
}
