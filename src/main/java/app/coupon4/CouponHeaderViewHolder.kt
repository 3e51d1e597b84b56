/*
 * Binds the clear-coupon row. Its loginButton click listener is attached once in init and calls
 * clearCoupon on whichever CouponActions the latest bind passed as payload, and does nothing if
 * none was passed.
 */
package app.coupon4

import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import app.coupon2.CouponActions
import app.ui.binding.AuthButtonsBinding
import app.util.setOnClickAction
import ui.coupon.ClearCouponItem

class CouponHeaderViewHolder(
    binding: AuthButtonsBinding,
) : FlexibleBindingViewHolder<ClearCouponItem, AuthButtonsBinding>(binding) {

    private var listener: CouponActions? = null

    init {
        binding.loginButton.setOnClickAction { listener?.clearCoupon() }
    }

    override fun bind(item: FlexibleItem, payload: Any?, payloads: HashMap<Any?, Any?>) {
        item as ClearCouponItem
        listener = payload as? CouponActions
    }
}
