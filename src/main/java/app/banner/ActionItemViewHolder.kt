/*
 * Binds a filter chip that carries a FilterAction. Tapping the chip asks the bound ItemListView to
 * remove the action, and tapping its right image asks it to add the action. Both handlers are set
 * once in init and read the item and handler fields that each bind refreshes.
 */
package app.banner

import adapter.FlexibleBindingViewHolder
import adapter.className
import app.items.main.FilterChipWithActionItem
import app.briremex.FilterAction
import app.ui.binding.FilterChipItemBinding
import app.util.setOnClickAction
import itemListener.ItemListView

class ActionItemViewHolder(
    binding: FilterChipItemBinding,
) : FlexibleBindingViewHolder<FilterChipWithActionItem, FilterChipItemBinding>(binding) {

    private var item: FilterAction? = null
    private var actionHandler: ItemListView? = null

    init {
        binding.chip.setOnClickAction {
            item?.also {
                actionHandler?.removeItem(it)
            }
        }
        binding.chip.getRightImageView().setOnClickAction {
            item?.also {
                actionHandler?.addItem(it)
            }
        }
    }

    override fun bind(item: FilterChipWithActionItem, callback: Any?, payloads: HashMap<Any?, Any?>) {
        // A payload keyed by the item's class name overrides the item passed in.
        val newItem = payloads[className(item)] as? FilterChipWithActionItem ?: item
        this.item = newItem.action
        this.actionHandler = callback as? ItemListView
        binding.chip.setModelIfChanged(newItem.model)
    }
}
