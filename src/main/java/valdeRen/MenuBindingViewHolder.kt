package valdeRen

import adapter.FlexibleBindingViewHolder
import app.ui.binding.FrameContainerBinding2
import bottommenu.RbLogoItem

/**
 * Has no bind logic of its own; all behavior comes from FlexibleBindingViewHolder.
 */
class MenuBindingViewHolder(
    binding: FrameContainerBinding2,
) : FlexibleBindingViewHolder<RbLogoItem, FrameContainerBinding2>(binding)
