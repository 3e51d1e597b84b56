/*
 * Binds a timeline event row. It picks the newest item from the payloads and looks up the timeline
 * colour for its sport. It then passes the item, with the image, time, score, title and
 * description views, to the shared event binder.
 */
package adapters

import adapter.FlexibleItem
import adapter.FlexibleBindingViewHolder
import adapter.className
import app.events3.TimelineItemBinder
import app.match.items.CompetitorAwayItem
import app.ui.binding.QuadTextBinding
import com.welteza.app.model.findSportUIModel

class TimelineEventViewHolder(binding: QuadTextBinding) : FlexibleBindingViewHolder<CompetitorAwayItem, QuadTextBinding>(binding) {

    override fun bind(item: FlexibleItem, callback: Any?, payloads: HashMap<Any?, Any?>) {
        item as CompetitorAwayItem
        val eventItem: CompetitorAwayItem = payloads[item.className] as? CompetitorAwayItem
                ?: item

        // The colour depends only on the sport id, so every event of one sport gets the same
        // timeline colour.
        val timelineColor: Int = findSportUIModel(eventItem.item.sportId).sportColor.theme.timelineColor

        with(binding) {
            TimelineItemBinder.bindEvent(
                imageView,
                timeTextView,
                eventItem.item,
                timelineColor,
                scoreTextView,
                titleTextView,
                descriptionTextView
            )
        }
    }
}
