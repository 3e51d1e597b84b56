/*
 * Binds a CompetitorSubstitutionHomeItem row by passing its time view and two description views,
 * with the sport's timeline color, to TimelineItemBinder.bindSubstitutionItem.
 */
package adapters

import adapter.FlexibleItem
import adapter.FlexibleBindingViewHolder
import adapter.className
import app.events3.TimelineItemBinder
import app.match.items.CompetitorSubstitutionHomeItem
import app.ui.binding.ThreeTextLayoutBinding
import com.welteza.app.model.findSportUIModel

class TimelineTextHolder(binding: ThreeTextLayoutBinding) : FlexibleBindingViewHolder<CompetitorSubstitutionHomeItem, ThreeTextLayoutBinding>(binding) {

    override fun bind(item: FlexibleItem, payload: Any?, payloads: HashMap<Any?, Any?>) {
        item as CompetitorSubstitutionHomeItem
        // An entry of this type in payloads under the item's class name replaces the passed item.
        val myItem = payloads[item.className] as? CompetitorSubstitutionHomeItem ?: item
        val sportColor = myItem.item.sportId.findSportUIModel().sportColor.theme.timelineColor

        TimelineItemBinder.bindSubstitutionItem(sportColor, binding.timeTextView, myItem.item, binding.description1TextView, binding.description2TextView)
    }

}
