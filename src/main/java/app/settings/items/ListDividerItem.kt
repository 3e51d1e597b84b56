/*
 * A divider row with four edge flags, all true by default. It inflates item_list_divider and puts
 * the root view in both slots of a ViewPairBinding. A PaddingViewHolder displays it.
 */
package app.settings.items

import android.view.LayoutInflater
import android.view.ViewGroup
import adapter.FlexibleItem
import adapter.ViewBindingItem
import app.ui.binding.ViewPairBinding
import com.welteza.app.bet.R
import app.banner.view.PaddingViewHolder

class ListDividerItem(
    val top: Boolean = true,
    val bottom: Boolean = true,
    val start: Boolean = true,
    val end: Boolean = true
) : ViewBindingItem<ViewPairBinding>() {

    /**
     * Identity and content use the same test, so two dividers match only when all four flags
     * agree. For example, top=false against a default divider gives no match.
     */
    override fun isSameItem(otherItem: FlexibleItem): Boolean = isContentSame(otherItem)

    override fun isContentSame(otherItem: FlexibleItem): Boolean = otherItem is ListDividerItem &&
        otherItem.top == top &&
        otherItem.bottom == bottom &&
        otherItem.start == start &&
        otherItem.end == end

    override fun createBindingViewHolder(binding: ViewPairBinding) = PaddingViewHolder(binding)

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewPairBinding {
        val view = inflater.inflate(R.layout.item_list_divider, parent, false)
            ?: throw NullPointerException("rootView")
        return ViewPairBinding(view, view)
    }
}
