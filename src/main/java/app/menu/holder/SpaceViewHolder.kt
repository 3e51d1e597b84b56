/*
 * Sets the height of a spacer row in the burger menu. It resolves the item's dimension resource to
 * pixels and applies that as the frame's height.
 */
package app.menu.holder

import adapter.FlexibleItem
import adapter.FlexibleBindingViewHolder
import adapter.className
import binding.ItemSpacerBinding
import app.util.itemContext
import app.util.setLayoutHeight
import burgermenu.SpacerItem
import java.util.HashMap

class SpaceViewHolder(
    binding: ItemSpacerBinding
) : FlexibleBindingViewHolder<SpacerItem, ItemSpacerBinding>(binding) {

    override fun bind(item: FlexibleItem, payload: Any?, payloads: HashMap<Any?, Any?>) {
        item as SpacerItem
        @Suppress("NAME_SHADOWING")
        val item = (payloads[item.className] as? SpacerItem) ?: item

        // getDimensionPixelSize converts the dimension to whole pixels, so the spacer scales with
        // screen density.
        setLayoutHeight(itemContext.resources.getDimensionPixelSize(item.heightResId), binding.frame)
    }
}
