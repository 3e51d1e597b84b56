/*
 * Holds the shimmer placeholder binding for TopLoadItemDelegate rows and adds no binding logic of
 * its own.
 */
package app.banner

import adapter.FlexibleBindingViewHolder
import app.items.main.TopLoadItemDelegate
import app.ui.binding.ShimmerPlaceholderBinding2

class PlaceholderHolder(
    binding: ShimmerPlaceholderBinding2
) : FlexibleBindingViewHolder<TopLoadItemDelegate, ShimmerPlaceholderBinding2>(binding)
