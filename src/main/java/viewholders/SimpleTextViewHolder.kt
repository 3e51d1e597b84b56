/*
 * Binds an EmptyTicketsDelegate row by showing the string resource given by its kind. An item
 * stored in payloads under the bound item's class name takes precedence over the bound item.
 */
package viewholders

import adapter.FlexibleItem
import adapter.FlexibleBindingViewHolder
import adapter.className
import app.ui.binding.TextRowBinding
import app.ui.myTickets.EmptyTicketsDelegate
import app.util.setTextResId
import java.util.HashMap

class SimpleTextViewHolder(
    binding: TextRowBinding
) : FlexibleBindingViewHolder<EmptyTicketsDelegate, TextRowBinding>(binding) {

    override fun bind(item: FlexibleItem, payload: Any?, payloads: HashMap<Any?, Any?>) {
        item as EmptyTicketsDelegate
        val listItem = payloads[item.className()] as? EmptyTicketsDelegate ?: item
        binding.textView.setTextResId(listItem.kind)
    }
}
