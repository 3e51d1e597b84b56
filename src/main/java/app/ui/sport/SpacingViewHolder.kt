/*
 * Shows a sports header label whose text and top margin come from the bound item or from a newer
 * copy of it passed in the payloads map.
 */
package app.ui.sport

import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.className
import app.sports.items.ConfigurableSportsHeaderItem
import app.ui.binding.PairLabelBinding
import app.util.setTextResId
import app.util.setTopMargin
import com.welteza.app.bet.R

class SpacingViewHolder(binding: PairLabelBinding) :
    FlexibleBindingViewHolder<ConfigurableSportsHeaderItem, PairLabelBinding>(binding) {

    /**
     * Resolved on first use and then cached for the life of this holder, so later binds skip the
     * resource lookup.
     */
    private val mediumSpacePx by lazy { itemView.context.resources.getDimensionPixelSize(R.dimen.mediumSpace) }

    override fun bind(item: FlexibleItem, payload: Any?, payloads: HashMap<Any?, Any?>) {
        val typedItem = item as ConfigurableSportsHeaderItem
        // If payloads holds an item of the same type under the item's className, that item wins;
        // otherwise the adapter's item is used.
        val viewItem = payloads[typedItem.className] as? ConfigurableSportsHeaderItem
            ?: typedItem

        binding.secondText.setTextResId(viewItem.textResId)
        // For example, withTopMargin false gives 0, which clears a margin left over when a
        // recycled view was last bound with it set.
        val topMargin = if (viewItem.withTopMargin) mediumSpacePx else 0
        binding.secondText.setTopMargin(topMargin)
    }
}
