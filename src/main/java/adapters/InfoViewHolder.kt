package adapters

import adapter.FlexibleBindingViewHolder
import app.match.items.NoEventsItem
import app.ui.binding.ConstraintRootBinding3

/**
 * Adds no binding of its own beyond the base class.
 */
class InfoViewHolder(binding: ConstraintRootBinding3) :
    FlexibleBindingViewHolder<NoEventsItem, ConstraintRootBinding3>(binding)
