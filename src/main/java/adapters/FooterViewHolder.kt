package adapters

import adapter.FlexibleBindingViewHolder
import app.match.items.TopLoadItem
import app.ui.binding.ConstraintHolderBinding

/**
 * Adds no binding of its own beyond the base class.
 */
class FooterViewHolder(binding: ConstraintHolderBinding) :
    FlexibleBindingViewHolder<TopLoadItem, ConstraintHolderBinding>(binding)
