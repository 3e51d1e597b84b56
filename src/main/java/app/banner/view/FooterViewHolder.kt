/*
 * Holds a SportLoadItem row over ShimmerBinding4 with no bind logic.
 */
package app.banner.view

import adapter.FlexibleBindingViewHolder
import app.settings.items.SportLoadItem
import app.ui.binding.ShimmerBinding4

class FooterViewHolder(binding: ShimmerBinding4) :
    FlexibleBindingViewHolder<SportLoadItem, ShimmerBinding4>(binding)
