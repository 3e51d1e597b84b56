/*
 * View holder for HeaderTicketsDelegate items that adds no binding of its own beyond its base
 * class.
 */
package viewholders

import adapter.FlexibleBindingViewHolder
import app.ui.binding.ConstraintRootBinding2
import app.ui.myTickets.HeaderTicketsDelegate

class SpacerViewHolder(
    binding: ConstraintRootBinding2
) : FlexibleBindingViewHolder<HeaderTicketsDelegate, ConstraintRootBinding2>(binding)
