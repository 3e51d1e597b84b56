/*
 * View holder for a search query row. bind stores the query text and the MessageSink payload, and
 * the click handlers set once in init read them: a content tap sends the query to showTitle, an
 * icon tap to showText. bind also shows the bottom divider only for highlighted items and sets the
 * left divider's start margin from the item's spacing value.
 */
package app.melrevio

import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.className
import app.callbacks3.MessageSink
import app.stake.view.SpaceDimens
import app.ui.binding.ConstraintIconBinding
import app.util.itemContext
import app.util.setMarginStart
import app.util.setOnClickAction
import app.util.setTextIfChanged
import app.util.setVisibleOrGone
import searchItems.SearchQueryItem

class EventViewHolder(
    binding: ConstraintIconBinding
) : FlexibleBindingViewHolder<SearchQueryItem, ConstraintIconBinding>(binding) {

    private var label: String? = null
    private var listener: MessageSink? = null

    private val formatter by lazy { SpaceDimens(itemContext) }

    init {
        // Taps before the first bind, or with no label or listener, do nothing.
        binding.contentLayout.setOnClickAction { label?.let { listener?.showTitle(it) } }
        binding.icon.setOnClickAction { label?.let { listener?.showText(it) } }
    }

    override fun bind(item: FlexibleItem, payload: Any?, payloads: HashMap<Any?, Any?>) {
        item as SearchQueryItem
        // Payloads may carry a newer version of the item
        val actualItem = payloads[item.className] as? SearchQueryItem ?: item

        val binding = binding

        label = actualItem.searchQuery

        listener = payload as? MessageSink?

        binding.bottomDivider.setVisibleOrGone(actualItem.isHighlighted)
        binding.leftDivider.setMarginStart(
            formatter.toPixels(actualItem.bottomDividerUISpace)
        )

        binding.titleText.setTextIfChanged(actualItem.searchQuery)
    }
}
