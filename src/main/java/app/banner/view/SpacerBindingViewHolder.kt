/*
 * Binds a ListHeaderItem: its wrapped text goes into the text view, and a pinned header gets
 * normalSpace margins on both sides of the inner frame.
 */
package app.banner.view

import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.className
import com.welteza.app.bet.R
import app.settings.items.ListHeaderItem
import app.ui.binding.FrameTextFrameBinding
import app.util.itemContext
import app.util.setHorizontalMargins
import app.util.setWrappedText

class SpacerBindingViewHolder(
    binding: FrameTextFrameBinding
) : FlexibleBindingViewHolder<ListHeaderItem, FrameTextFrameBinding>(binding) {

    private val normalSpacing: Int by lazy { itemContext.resources.getDimensionPixelSize(R.dimen.normalSpace) }

    override fun bind(item: FlexibleItem, payload: Any?, payloads: HashMap<Any?, Any?>) {
        val newItem = (payloads[item.className] as? ListHeaderItem) ?: (item as ListHeaderItem)

        // An unpinned header gets zero margins, which also clears margins left by an earlier
        // pinned item.
        binding.innerFrame.setHorizontalMargins(
            if (newItem.pinned) normalSpacing else 0
        )
        binding.textView.setWrappedText(newItem.textWrapper)
    }
}
