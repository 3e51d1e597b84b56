/*
 * Shows a BonusInfoListItem's text as a title row, preferring a newer copy passed in the payloads
 * map.
 */
package bonusinfo

import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.className
import app.bonusinfo.BonusInfoListItem
import app.ui.binding.TitleRowBinding
import app.util.setTextIfChanged

class PayloadItemViewHolder(
    binding: TitleRowBinding
) : FlexibleBindingViewHolder<BonusInfoListItem, TitleRowBinding>(binding) {

    override fun bind(item: FlexibleItem, payload: Any?, payloads: HashMap<Any?, Any?>) {
        val typedItem = item as BonusInfoListItem
        // A newer copy stored in payloads under the item's className replaces the adapter's item
        // when its type matches.
        val viewItem: BonusInfoListItem =
            payloads[typedItem.className] as? BonusInfoListItem ?: typedItem

        binding.titleText.setTextIfChanged(viewItem.text)
    }
}
