/*
 * Holds a ShimmerBinding2 layout for a ConfigurableSportsHeaderLoadItem and adds no binding logic
 * beyond the base holder.
 */
package app.ui.sport

import adapter.FlexibleBindingViewHolder
import app.sports.items.ConfigurableSportsHeaderLoadItem
import app.ui.binding.ShimmerBinding2

class CounterViewHolder(binding: ShimmerBinding2) :
    FlexibleBindingViewHolder<ConfigurableSportsHeaderLoadItem, ShimmerBinding2>(binding)
