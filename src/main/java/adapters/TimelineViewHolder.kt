/*
 * Shows a match timeline event as one line of text on a background colored by sport. The title is
 * the event type's string resource. When the type shows scores and the score isn't blank, the
 * score is appended in parentheses, so a score of 2:1 gives the title followed by " (2:1)".
 */
package adapters

import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.className
import app.match.items.NoCompetitorItem
import app.ui.binding.LayoutTextBinding
import app.util.getItemString
import app.util.setTextIfChanged
import app.util.setTextResId
import com.welteza.app.model.findSportUIModel
import com.welteza.app.model.showScore
import com.welteza.app.model.titleTextResId
import java.util.HashMap

class TimelineViewHolder(binding: LayoutTextBinding) :
    FlexibleBindingViewHolder<NoCompetitorItem, LayoutTextBinding>(binding) {

    override fun bind(item: FlexibleItem, listener: Any?, payloads: HashMap<Any?, Any?>) {
        val rawItem = item as NoCompetitorItem
        val newItem = payloads[rawItem.className] as? NoCompetitorItem ?: rawItem

        val timeline = newItem.item
        if (timeline.type.showScore) {
            val score = timeline.score?.value.orEmpty()
            // A null, empty or whitespace-only score falls back to the plain title.
            if (score.isBlank()) {
                binding.titleView.setTextResId(timeline.type.titleTextResId)
            } else {
                binding.titleView.setTextIfChanged(
                    getItemString(timeline.type.titleTextResId) + " ($score)"
                )
            }
        } else {
            binding.titleView.setTextResId(timeline.type.titleTextResId)
        }

        // The color is set on every bind, so a reused holder never keeps the previous sport's
        // color.
        val sport = newItem.item.sportId.findSportUIModel()
        binding.titleView.setBackgroundColor(sport.sportColor.theme.timelineColor)
    }
}
