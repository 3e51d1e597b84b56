package adapters

import adapter.FlexibleBindingViewHolder
import app.match.items.MatchResultDividerItem
import app.ui.binding.SingleViewBinding

/**
 * Adds no binding of its own beyond the base class.
 */
class DividerViewHolder(binding: SingleViewBinding) :
    FlexibleBindingViewHolder<MatchResultDividerItem, SingleViewBinding>(binding)
