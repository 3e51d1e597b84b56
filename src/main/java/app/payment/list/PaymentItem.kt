/*
 * Presents one Payment as a card item carrying a selection flag and a showMax flag. inflateBinding
 * inflates item_payment, looks up three required children in a fixed order, and wraps them with
 * the root card in a CardTextImageBinding. createBindingViewHolder casts that binding and hands it
 * to PaymentViewHolder. The two comparison methods differ in strictness: one checks the whole
 * payment plus both flags, the other only paymentId.
 */
package app.payment.list

import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.ViewBindingItem
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.balance.items.BundleableInflater
import app.payment.adapter.PaymentViewHolder
import com.welteza.app.bet.R
import com.welteza.app.model.Payment
import app.ui.binding.CardTextImageBinding

class PaymentItem(
    val payment: Payment,
    val selected: Boolean,
    val showMax: Boolean
) : ViewBindingItem<ViewBinding>() {

    /**
     * Uses Payment equality and both flags, so a change in selected or showMax makes the items
     * differ even for the same payment.
     */
    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        return otherItem is PaymentItem &&
            otherItem.payment == payment &&
            otherItem.selected == selected &&
            otherItem.showMax == showMax
    }

    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        // Looks only at paymentId, so a payment whose other fields changed still matches here.
        return otherItem is PaymentItem && otherItem.payment.paymentId == payment.paymentId
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = BundleableInflater.inflate(inflater, "inflater", parent, "parent", R.layout.item_payment, parent, false)
        // Id of the view being looked up, reported if it is missing.
        var missingId = com.appsflyer.R.id.content
        // Each lookup runs only if the previous one succeeded. missingId is updated just before
        // each lookup, so it always names the first child that was not found.
        val content = ViewBindings.findChildViewById<ConstraintLayout>(view, com.appsflyer.R.id.content)
        if (content != null) {
            missingId = R.id.payment_image_view
            val paymentImageView = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.payment_image_view)
            if (paymentImageView != null) {
                missingId = R.id.payment_max_text_view
                val paymentMaxTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.payment_max_text_view)
                if (paymentMaxTextView != null) {
                    // The root is cast rather than looked up, so a root that is not a CardView
                    // throws ClassCastException instead of the missing-view error.
                    val cardView = view as CardView
                    // The card view is passed twice, once as the root and once for a second slot.
                    return CardTextImageBinding(cardView, content, paymentImageView, paymentMaxTextView, cardView)
                }
            }
        }
        // Reached only after a failed lookup. For example, if content exists but
        // payment_image_view does not, missingId holds payment_image_view and its resource name
        // goes into the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun createBindingViewHolder(binding: ViewBinding): FlexibleBindingViewHolder<*, *> {
        return PaymentViewHolder(binding as CardTextImageBinding)
    }
}
