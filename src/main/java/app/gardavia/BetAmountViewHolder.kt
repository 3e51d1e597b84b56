/*
 * Binds a TitleHeaderItem's title into the second text of a TextPairBinding5, preferring a newer
 * TitleHeaderItem found in the payload map under the item's class name.
 */
package app.gardavia

import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.className
import app.dravenor.TitleHeaderItem
import app.ui.binding.TextPairBinding5
import app.util.setWrappedText
import java.util.HashMap

class BetAmountViewHolder(
    binding: TextPairBinding5
) : FlexibleBindingViewHolder<TitleHeaderItem, TextPairBinding5>(binding) {

    override fun bind(item: FlexibleItem, payload: Any?, payloads: HashMap<Any?, Any?>) {
        val titleHeaderItem = item as TitleHeaderItem

        // A missing or differently typed entry yields null, so the bound item's own title is used.
        val changePayload = payloads[titleHeaderItem.className] as? TitleHeaderItem
        val newTitleHeaderItem = changePayload ?: titleHeaderItem

        binding.secondText.setWrappedText(newTitleHeaderItem.title)
    }
}
