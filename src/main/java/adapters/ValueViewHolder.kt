/*
 * Shows a match result header whose text is a string resource and whose top margin is converted to
 * pixels by SpaceDimens.
 */
package adapters

import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.className
import app.match.items.MatchResultHeaderItem
import app.stake.view.SpaceDimens
import app.ui.binding.TitleSubtitleBinding2
import app.util.getItemContext
import app.util.setTextResId
import app.util.setTopMargin
import java.util.HashMap

class ValueViewHolder(binding: TitleSubtitleBinding2) :
    FlexibleBindingViewHolder<MatchResultHeaderItem, TitleSubtitleBinding2>(binding) {

    /**
     * Lazy because the holder's context is first needed in bind; the same converter is reused on
     * later binds.
     */
    private val numberFormatter by lazy { SpaceDimens(this.getItemContext()) }

    override fun bind(item: FlexibleItem, listener: Any?, payloads: HashMap<Any?, Any?>) {
        val rawItem = item as MatchResultHeaderItem
        val newItem = payloads[rawItem.className] as? MatchResultHeaderItem ?: rawItem
        binding.textView.setTextResId(newItem.itemId)
        binding.textView.setTopMargin(numberFormatter.toPixels(newItem.topMargin))
    }
}
