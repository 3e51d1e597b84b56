/*
 * A list row that inflates item_clear_coupon and hands the resulting AuthButtonsBinding to a
 * CouponHeaderViewHolder.
 */
package ui.coupon

import android.view.LayoutInflater
import android.view.ViewGroup
import app.coupon4.CouponHeaderViewHolder
import app.ui.binding.AuthButtonsBinding
import adapter.FlexibleBindingViewHolder
import adapter.ViewBindingItem
import com.welteza.app.bet.R
import com.welteza.app.uiCore.widget.LoadingButton

class ClearCouponItem : ViewBindingItem<AuthButtonsBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): AuthButtonsBinding {
        val rootView = inflater.inflate(R.layout.item_clear_coupon, parent, false)
            ?: throw NullPointerException("rootView")
        // The layout's root must itself be a LoadingButton, or this cast throws
        // ClassCastException; that single view then fills both binding arguments.
        val loadingButton = rootView as LoadingButton

        return AuthButtonsBinding(loadingButton, loadingButton)
    }

    override fun createBindingViewHolder(binding: AuthButtonsBinding): FlexibleBindingViewHolder<*, *> {
        return CouponHeaderViewHolder(binding)
    }
}
