/*
 * Binds a CompetitorHomeItem row by passing its image, time, score, title and description views,
 * with the sport's timeline color, to TimelineItemBinder.bindEventItem.
 */
package adapters

import adapter.FlexibleItem
import adapter.FlexibleBindingViewHolder
import adapter.className
import app.events3.TimelineItemBinder
import app.match.items.CompetitorHomeItem
import app.ui.binding.InfoRowBinding
import com.welteza.app.model.findSportUIModel

class TimelineImageHolder(binding: InfoRowBinding) : FlexibleBindingViewHolder<CompetitorHomeItem, InfoRowBinding>(binding) {

    override fun bind(item: FlexibleItem, payload: Any?, payloads: HashMap<Any?, Any?>) {
        item as CompetitorHomeItem
        // An entry of the same type stored in payloads under the item's class name replaces the
        // passed item; anything else falls back to the item itself.
        val myItem = payloads[item.className] as? CompetitorHomeItem ?: item
        val itemT = myItem.item
        // The color comes from the UI model found for the item's sport id.
        val sportColor = itemT.sportId.findSportUIModel().sportColor.theme.timelineColor

        TimelineItemBinder.bindEventItem(binding.imageView, binding.timeTextView, itemT, sportColor, binding.scoreTextView, binding.titleTextView, binding.descriptionTextView)
    }

}
