/*
 * Binds a loading-placeholder item with its shimmer binding and adds no behaviour.
 */
package app.banner.view

import adapter.FlexibleBindingViewHolder
import app.settings.items.HeaderLoadingItem
import app.ui.binding.ShimmerBinding5

class EmptyItemViewHolder(binding: ShimmerBinding5) :
  FlexibleBindingViewHolder<HeaderLoadingItem, ShimmerBinding5>(binding)
