package adapters

import adapter.FlexibleBindingViewHolder
import app.match.items.MatchTagsLoadItem
import app.ui.binding.ShimmerBinding

class EmptyViewHolder(binding: ShimmerBinding) :
    FlexibleBindingViewHolder<MatchTagsLoadItem, ShimmerBinding>(binding)
