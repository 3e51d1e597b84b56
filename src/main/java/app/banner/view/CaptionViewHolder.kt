/*
 * Binds a loading row whose only per-item state is the divider, which is shown when the item is
 * selected.
 */
package app.banner.view

import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.className
import app.settings.items.ClassicLoadingItem
import app.ui.binding.LinearContainerBinding
import app.util.setVisibleOrGone
import java.util.HashMap

class CaptionViewHolder(binding: LinearContainerBinding) :
    FlexibleBindingViewHolder<ClassicLoadingItem, LinearContainerBinding>(binding) {

    override fun bind(
        item: FlexibleItem,
        listener: Any?,
        payload: HashMap<Any?, Any?>
    ) {
        // A payload entry under the item's class name wins; otherwise the item is cast directly.
        @Suppress("UNCHECKED")
        val currentItem =
            (payload[item.className()] as? ClassicLoadingItem) ?: (item as ClassicLoadingItem)
        binding.divider.setVisibleOrGone(currentItem.selected)
    }

}
