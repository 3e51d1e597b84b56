/*
 * Binds a MatchStartedItem to a ConstraintOnlyBinding layout with no behavior of its own.
 */
package adapters

import adapter.FlexibleBindingViewHolder
import app.match.items.MatchStartedItem
import app.ui.binding.ConstraintOnlyBinding

class PlaceholderViewHolder(binding: ConstraintOnlyBinding) :
    FlexibleBindingViewHolder<MatchStartedItem, ConstraintOnlyBinding>(binding)
