/*
 * Binds a payment title row, showing the title resource in the right-hand text; an entry in
 * payloads under the incoming item's class name, if present and of the same type, takes the
 * incoming item's place.
 */
package ixvitro

import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.className
import app.ui.binding.ItemPaymentUsedTitleBinding
import app.ui.paymentused.PaymentUsedTitleItem
import app.util.setTextResId

internal class PagePreviewHolder(
    binding: ItemPaymentUsedTitleBinding
) : FlexibleBindingViewHolder<PaymentUsedTitleItem, ItemPaymentUsedTitleBinding>(binding) {

    override fun bind(
        incomingItem: FlexibleItem,
        payload: Any?,
        payloads: HashMap<Any?, Any?>,
    ) {
        incomingItem as PaymentUsedTitleItem

        val payloadItem = payloads[incomingItem.className()] as? PaymentUsedTitleItem
        val item = payloadItem ?: incomingItem

        binding.rightText.setTextResId(item.titleRes)
    }
}
