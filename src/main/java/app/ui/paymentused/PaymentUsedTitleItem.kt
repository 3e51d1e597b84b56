/*
 * A header item with a fixed title. No two instances differ in anything, so a list treats any two
 * title items as the same, unchanged entry. It inflates ItemPaymentUsedTitleBinding and wraps it
 * in PagePreviewHolder.
 */
package app.ui.paymentused

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.viewbinding.ViewBinding
import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.ViewBindingItem
import app.ui.binding.ItemPaymentUsedTitleBinding
import com.welteza.app.bet.R
import ixvitro.PagePreviewHolder

class PaymentUsedTitleItem : ViewBindingItem<ViewBinding>() {
    @StringRes
    val titleRes = R.string.payment_used_title

    /**
     * titleRes is the same constant in every instance, so this is true for any other
     * PaymentUsedTitleItem.
     */
    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        return when (otherItem) {
            is PaymentUsedTitleItem -> otherItem.titleRes == titleRes
            else -> false
        }
    }

    /**
     * Nothing varies between instances, so content always matches another title item.
     */
    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        return when (otherItem) {
            is PaymentUsedTitleItem -> true
            else -> false
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return ItemPaymentUsedTitleBinding.inflate(inflater, parent, false)
    }

    override fun createBindingViewHolder(viewBinding: ViewBinding): FlexibleBindingViewHolder<*, *> {
        // The cast relies on inflateBinding having produced an ItemPaymentUsedTitleBinding. Any
        // other binding type would throw ClassCastException.
        return PagePreviewHolder(viewBinding as ItemPaymentUsedTitleBinding)
    }
}
