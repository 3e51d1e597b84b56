/*
 * Binds one payment account row and forwards taps on it to a listener. Each bind stores the
 * account and the listener taken from the payload, and the click handler set once in init reads
 * those fields. A tap before the first bind, or after a bind whose payload is not an
 * SmsDataListener, does nothing.
 */
package ixvitro

import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.className
import app.ui.binding.PaymentUsedBinding
import app.ui.paymentused.PaymentUsedItem
import app.util.loadResourceImage
import app.util.setOnClickAction
import app.util.setTextIfChanged
import app.verification3.PaymentAccount
import callbacks.SmsDataListener

class VerificationPageViewHolder(
    binding: PaymentUsedBinding,
) : FlexibleBindingViewHolder<PaymentUsedItem, PaymentUsedBinding>(binding) {

    private var page: PaymentAccount? = null
    private var selectAccountForPageWithIndex: SmsDataListener? = null

    init {
        binding.root.setOnClickAction {
            page?.let { selectAccountForPageWithIndex?.onResultReceived(it) }
        }
    }

    override fun bind(
        incomingItem: FlexibleItem,
        payload: Any?,
        payloads: HashMap<Any?, Any?>
    ) {
        incomingItem as PaymentUsedItem

        // A same-class entry in payloads, if any, overrides the incoming item's data.
        val payloadItem = payloads[incomingItem.className()] as? PaymentUsedItem
        val item = payloadItem ?: incomingItem

        page = item.paymentUsed
        selectAccountForPageWithIndex = payload as? SmsDataListener

        binding.iconView.loadResourceImage(item.iconRes)
        binding.textView.setTextIfChanged(item.paymentUsed.name)
    }
}
