/*
 * Binds a MatchLoadItem to a ShimmerBinding6 layout with no behavior of its own.
 */
package adapters

import adapter.FlexibleBindingViewHolder
import app.match.items.MatchLoadItem
import app.ui.binding.ShimmerBinding6

class BannerViewHolder(binding: ShimmerBinding6) :
    FlexibleBindingViewHolder<MatchLoadItem, ShimmerBinding6>(binding)
