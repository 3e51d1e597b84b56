package ui.coupon

import android.view.LayoutInflater
import android.view.ViewGroup
import j2.a_2
import app.coupon4.CouponHeaderViewHolder
import app.ui.binding.AuthButtonsBinding
import adapter.FlexibleBindingViewHolder
import adapter.ViewBindingItem
import com.welteza.app.bet.R
import com.welteza.app.uiCore.widget.LoadingButton

internal class ClearCouponItem : ViewBindingItem<a_2>() {

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): a_2 {
        // inflate is called from Kotlin with a platform return type, so the elvis turns an
        // unexpected null into an explicit NullPointerException.
        val rootView = inflater.inflate(R.layout.item_clear_coupon, parent, false)
            ?: throw NullPointerException("rootView")
        // The layout root must be a LoadingButton or this cast throws ClassCastException. The same
        // view fills both binding fields.
        val loadingButton = rootView as LoadingButton

        return AuthButtonsBinding(loadingButton, loadingButton)
    }

    override fun createBindingViewHolder(binding: a_2): FlexibleBindingViewHolder<*, *> {
        return CouponHeaderViewHolder(binding as AuthButtonsBinding)
    }
}
