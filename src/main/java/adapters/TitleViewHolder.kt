/*
 * Shows a match result line. The text comes from a payload copy of the item stored under its class
 * name when one is present, or from the item itself otherwise.
 */
package adapters

import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.className
import app.match.items.MatchResultItem
import app.ui.binding.PairTextBinding
import app.util.setTextIfChanged
import java.util.HashMap

class TitleViewHolder(binding: PairTextBinding) :
    FlexibleBindingViewHolder<MatchResultItem, PairTextBinding>(binding) {

    override fun bind(item: FlexibleItem, listener: Any?, payloads: HashMap<Any?, Any?>) {
        val rawItem = item as MatchResultItem
        val newItem = payloads[rawItem.className] as? MatchResultItem ?: rawItem
        binding.subtitleText.setTextIfChanged(newItem.text)
    }
}
