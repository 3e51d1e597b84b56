/*
 * Sets the shimmer placeholder's side margins from a ListSimpleLoadItem: showInner controls the
 * end margin and animated controls the start margin. Each margin is either the normalSpace
 * dimension or zero.
 */
package app.banner.view

import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.className
import com.welteza.app.bet.R
import app.settings.items.ListSimpleLoadItem
import app.ui.binding.ShimmerPlaceholderBinding
import app.util.itemContext
import app.util.setMarginEnd
import app.util.setMarginStart

class SpacingViewHolder(binding: ShimmerPlaceholderBinding) :
    FlexibleBindingViewHolder<ListSimpleLoadItem, ShimmerPlaceholderBinding>(binding) {

    private val normalSpacing: Int by lazy {
        itemContext.resources.getDimensionPixelSize(R.dimen.normalSpace)
    }

    override fun bind(item: FlexibleItem, payload: Any?, payloads: HashMap<Any?, Any?>) {
        val newItem = (payloads[item.className] as? ListSimpleLoadItem) ?: (item as ListSimpleLoadItem)

        // For example, showInner true with animated false gives end normalSpace and start 0.
        binding.placeholderView.setMarginEnd(
            if (newItem.showInner) {
                normalSpacing
            } else {
                0
            }
        )
        binding.placeholderView.setMarginStart(
            if (newItem.animated) {
                normalSpacing
            } else {
                0
            }
        )
    }
}
