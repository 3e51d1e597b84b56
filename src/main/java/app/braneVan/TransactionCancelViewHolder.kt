/*
 * Binds a header row: tapping the icon calls onDismiss on the DismissListener taken from the
 * binding context at the last bind, and the divider's visibility follows the item's isBadgeVisible
 * flag.
 */
package app.braneVan

import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.className
import app.balance.items.TransactionsHeaderItem
import app.listeners.DismissListener
import app.ui.binding.IconRowBinding2
import app.util.setOnClickAction
import app.util.setVisibleOrGone

class TransactionCancelViewHolder(
    binding: IconRowBinding2,
) : FlexibleBindingViewHolder<TransactionsHeaderItem, IconRowBinding2>(binding) {

    private var listener: DismissListener? = null

    init {
        binding.iconImage.setOnClickAction {
            listener?.onDismiss()
        }
    }

    override fun bind(item: FlexibleItem, bindingContext: Any?, payloads: HashMap<Any?, Any?>) {
        // A payload stored under the item's class name takes precedence over the item; otherwise
        // the item itself must be a TransactionsHeaderItem or the cast throws.
        val item = payloads[item.className()] as? TransactionsHeaderItem ?: (item as TransactionsHeaderItem)

        listener = bindingContext as? DismissListener

        binding.dividerView.setVisibleOrGone(item.isBadgeVisible)
    }
}
