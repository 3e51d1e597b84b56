/*
 * A list item that shows one payment account. Two items are the same entry when their accounts are
 * equal, and their content is unchanged when the account names match. The item inflates
 * PaymentUsedBinding and wraps it in VerificationPageViewHolder.
 */
package app.ui.paymentused

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.viewbinding.ViewBinding
import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.ViewBindingItem
import app.ui.binding.PaymentUsedBinding
import com.welteza.app.bet.R
import ixvitro.VerificationPageViewHolder
import app.verification3.PaymentAccount

class PaymentUsedItem(val paymentUsed: PaymentAccount) : ViewBindingItem<ViewBinding>() {
    @DrawableRes
    val iconRes: Int = R.drawable.ic_card

    /**
     * This returns true only when the other item is also a PaymentUsedItem whose account equals
     * this one by ==. Any other item type gives false.
     */
    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        return when (otherItem) {
            is PaymentUsedItem -> otherItem.paymentUsed == paymentUsed
            else -> false
        }
    }

    /**
     * Only the names are compared, so a change in any other account field does not count as a
     * content change.
     */
    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        return when (otherItem) {
            is PaymentUsedItem -> otherItem.paymentUsed.name == paymentUsed.name
            else -> false
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return PaymentUsedBinding.inflate(inflater, parent, false)
    }

    override fun createBindingViewHolder(viewBinding: ViewBinding): FlexibleBindingViewHolder<*, *> {
        // The cast relies on inflateBinding having produced a PaymentUsedBinding. Any other
        // binding type would throw ClassCastException.
        return VerificationPageViewHolder(viewBinding as PaymentUsedBinding)
    }
}
