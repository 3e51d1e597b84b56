/*
 * Sets a divider view's start, top, end and bottom margins, each to the normalSpace dimension or
 * zero, based on the ListDividerItem's four flags.
 */
package app.banner.view

import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.className
import com.welteza.app.bet.R
import app.settings.items.ListDividerItem
import app.ui.binding.ViewPairBinding
import app.util.itemContext
import app.util.setMarginsIfChanged

class PaddingViewHolder(binding: ViewPairBinding) :
    FlexibleBindingViewHolder<ListDividerItem, ViewPairBinding>(binding) {

    private val normalSpacing: Int by lazy { itemContext.resources.getDimensionPixelSize(R.dimen.normalSpace) }

    override fun bind(item: FlexibleItem, payload: Any?, payloads: HashMap<Any?, Any?>) {
        val newItem = (payloads[item.className] as? ListDividerItem) ?: (item as ListDividerItem)

        // For example, top and start true with bottom and end false give margins of (normalSpace,
        // normalSpace, 0, 0) in start, top, end, bottom order.
        val top: Int = if (newItem.top) normalSpacing else 0
        val bottom: Int = if (newItem.bottom) normalSpacing else 0
        val start: Int = if (newItem.start) normalSpacing else 0
        val end: Int = if (newItem.end) normalSpacing else 0
        // Margins are applied only when they differ from the current ones.
        binding.primaryView.setMarginsIfChanged(
            start,
            top,
            end,
            bottom
        )
    }
}
