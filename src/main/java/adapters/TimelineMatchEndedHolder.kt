/*
 * Shows the match-ended label for a MatchEndedItem and appends the score in parentheses when there
 * is one.
 */
package adapters

import adapter.FlexibleItem
import adapter.FlexibleBindingViewHolder
import adapter.className
import app.match.items.MatchEndedItem
import app.ui.binding.ConstraintLabelSwapBinding
import app.util.getItemString
import app.util.setTextIfChanged
import com.welteza.app.bet.R

class TimelineMatchEndedHolder(binding: ConstraintLabelSwapBinding) : FlexibleBindingViewHolder<MatchEndedItem, ConstraintLabelSwapBinding>(binding) {
    /**
     * Resolved on first bind and reused for every later item bound to this holder.
     */
    private val matchEndedLabel by lazy {
        getItemString(R.string.timeline_type_match_ended)
    }

    override fun bind(item: FlexibleItem, payload: Any?, payloads: HashMap<Any?, Any?>) {
        item as MatchEndedItem
        val itemT = payloads[item.className] as? MatchEndedItem ?: item
        // A null score or a null value both become an empty string, so either case shows the label
        // alone.
        val scoreValue = itemT.item.score?.value.orEmpty()
        val label = matchEndedLabel

        if (scoreValue.isBlank()) {
            binding.labelText.setTextIfChanged(label)
        } else {
            // For a score value "2:1", the text is the label followed by " (2:1)".
            binding.labelText.setTextIfChanged("$label ($scoreValue)")
        }
    }

}
