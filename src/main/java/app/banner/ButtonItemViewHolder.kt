/*
 * Holds the reset-filter button. Tapping its right icon calls clear on the ItemListView from the
 * latest bind, and does nothing before a bind or when the callback has another type.
 */
package app.banner

import adapter.FlexibleBindingViewHolder
import app.items.main.ResetFilterItem
import app.ui.binding.IconPairBinding
import app.util.setOnClickAction
import itemListener.ItemListView

class ButtonItemViewHolder(
    binding: IconPairBinding
) : FlexibleBindingViewHolder<ResetFilterItem, IconPairBinding>(binding) {

    private var handler: ItemListView? = null

    init {
        binding.rightIcon.setOnClickAction {
            handler?.clear()
        }
    }

    override fun bind(item: ResetFilterItem, callback: Any?, payloads: HashMap<Any?, Any?>) {
        handler = callback as? ItemListView
    }
}
