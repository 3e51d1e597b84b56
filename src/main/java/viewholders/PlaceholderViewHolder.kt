/*
 * View holder for LoadingTicketsDelegate items that adds no binding of its own beyond its base
 * class.
 */
package viewholders

import adapter.FlexibleBindingViewHolder
import app.ui.binding.ShimmerContainerBinding
import app.ui.myTickets.LoadingTicketsDelegate

class PlaceholderViewHolder(
    binding: ShimmerContainerBinding
) : FlexibleBindingViewHolder<LoadingTicketsDelegate, ShimmerContainerBinding>(binding)
