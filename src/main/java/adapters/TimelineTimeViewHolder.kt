/*
 * Binds a timeline row with a time and two descriptions. It takes the newest item from the
 * payloads and the sport's timeline colour, then calls the shared description binder.
 */
package adapters

import adapter.FlexibleItem
import adapter.FlexibleBindingViewHolder
import adapter.className
import app.events3.TimelineItemBinder
import app.match.items.CompetitorSubstitutionAwayItem
import app.ui.binding.ThreeTextBinding
import com.welteza.app.model.findSportUIModel

class TimelineTimeViewHolder(binding: ThreeTextBinding) : FlexibleBindingViewHolder<CompetitorSubstitutionAwayItem, ThreeTextBinding>(binding) {

    override fun bind(item: FlexibleItem, callback: Any?, payloads: HashMap<Any?, Any?>) {
        item as CompetitorSubstitutionAwayItem
        // An item of another type under the class-name key is ignored, and the bound item is used
        // instead.
        val pairItem: CompetitorSubstitutionAwayItem = payloads[item.className] as? CompetitorSubstitutionAwayItem
                ?: item

        val timelineColor: Int = findSportUIModel(pairItem.item.sportId).sportColor.theme.timelineColor

        with(binding) {
            TimelineItemBinder.bindDescriptions(
                timelineColor,
                timeTextView,
                pairItem.item,
                description1TextView,
                description2TextView
            )
        }
    }
}
